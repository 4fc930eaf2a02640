/**
 * Holds one set of PCHEM values as public static String fields with no methods and no initial
 * values, so each field is null until some code assigns it. Because there is a single static copy,
 * each assignment replaces the value seen by every reader, and the fields can hold only one record
 * at a time.
 */
public class GV {
	
    public static String PCHEM_rigo;
    public static String PCHEM_idowner;
    public static String PCHEM_Owner;
    public static String PCHEM_NMid;
    public static String PCHEM_NM;
	
    public static String PCHEM_TEM;
    public static String PCHEM_SEM;	
    public static String PCHEM_XRD;
	
    public static String PCHEM_DLS;
    public static String PCHEM_ZPOT;
    public static String PCHEM_pH;
    public static String PCHEM_UVVIS;
    public static String PCHEM_NMR;
	
    public static String PCHEM_Raman;
    public static String PCHEM_quantum;
    public static String PCHEM_SurfaceArea;
    
    public static String PCHEM_Invitro;
    public static String PCHEM_cultivation;
    public static String PCHEM_Oxidative;
	
    public static String PCHEM_FTIR;
    public static String PCHEM_Skin;
    public static String PCHEM_Functional;
	
    public static String PCHEM_Electrospinning;
    public static String PCHEM_MPPS;
    public static String PCHEM_Amount;
	
    public static String PCHEM_Fastness;
    public static String PCHEM_Abrasion; 
    public static String PCHEM_Antiviral; 
    public static String PCHEM_Antimicrobial; 
    public static String PCHEM_Antifungi; 
    public static String PCHEM_Notes; 
   
}
