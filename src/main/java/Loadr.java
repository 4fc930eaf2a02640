/**
 * The loading helper that Main creates when it starts. Main uses nothing of it, so it holds nothing.
 */
public class Loadr {
}
