/*
 * Builds a fixed technical-sheet page as an HTML string, turns it into well-formed XHTML with
 * jsoup, and renders that to a PDF file with the org.xhtmlrenderer ITextRenderer. main drives the
 * three steps in that order. The conversion has to come first because the renderer parses its
 * input as XML, and the unclosed meta and img tags of plain HTML would break that parse. The
 * output path is fixed, and errors leave main as exceptions.
 */
import com.lowagie.text.DocumentException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;

/**
 * Holds no state; both helpers are private and static, so main is the only way in from outside.
 */
public class NewReport {
	
    
	
	/**
	 * IOException covers a missing output directory, because FileOutputStream cannot create the
	 * file then; DocumentException comes from PDF generation.
	 */
	public static void main(String[] args) throws IOException, DocumentException {

		// Five h5 sections, with 5, 4, 8, 4 and 1 rows, each hold parent divs that pair a bold
		// caption cell 25% wide with a value cell; the single Notes row has an empty caption at 0%
		// width. Every value cell carries the same sentence. The header pairs testata.png with a
		// centered div reading Technical Sheet, inside a titolo div.
		String html = "<!doctype html>\n" +
"<html>\n" +
"<head>\n" +
"<meta charset=\"utf-8\">\n" +
"\t <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
"\n" +
"\t<link rel=\"stylesheet\" href=\"styleA4.css\">\n" +
"\t<link rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Montserrat\">\n" +
"\t\n" +
"</head>\n" +
"\n" +
"<body>\n" +
"\t\n" +
"\t\t<div id=\"content\" style=\"margin: 10px\">\t\n" +
"\t\t\t    <div class=\"titolo\"><img src=\"testata.png\" width=\"100%\"> <div class=\"centered\">Technical Sheet</div></div> \n" +
"\t\t\t\t<div style=\"background-color: #B9E9F8; margin-left: 20px; margin-right: 20px; padding: 10px\" ><h4>AgHec64-MP-2.2</h4></div>\n" +
"\t\t\t  \t<div style=\"margin-left: 20px; margin-top: 5px\"><h6>Provider: ACMELAB</h6></div>\n" +
"\t\n" +
"\t\t<h5>Sample Details</h5>\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Sample Description, Components</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Lot Number and synthesis date</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Total Sample Volume /Weight submitted</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Number of Vials submitted</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Amount of Sample per Vial</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\n" +
"\t\t<h5>Concentrations/Weights</h5>\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Complete Formulation (particulate compound)</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Source</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Coating</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Suspension Medium/buffer</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t\n" +
"\t\t<h5>Physical and Chemical Properties</h5>\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Colour</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>max absorbance (nm)</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>pH</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>potential (mV)</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>IsoElectric Point (IEP)</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Particle size</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Core-shell/coating information</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Other</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\n" +
"\t\t\t\n" +
"\t\t<h5>Conditions for Storage and Shipment</h5>\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Storage Conditions, Details</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Shipment Conditions</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Sample Stability at Storage Conditions</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 25%\"><b>Special Instructions</b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\n" +
"\t\t\n" +
"\t\t<h5>Notes</h5>\n" +
"\t\t\t<div class=\"parent\">\n" +
"\t\t\t\t<div class=\"child\" style=\"width: 0%\"><b></b></div>\n" +
"\t\t\t\t  <div class=\"child\">A description list is perfect for defining terms.</div>\n" +
"\t\t\t</div>\t\t\n" +
"\t\t\t\n" +
"\t\t\t\n" +
"\t\t\t\n" +
"\t\t\t\n" +
"\t\t</div>\t  \n" +
"\n" +
"\t\n" +
"\t\n" +
"\t\n" +
"\t\n" +
"\t\n" +
"\t\n" +
"</body>\n" +
"</html>";
        // Converti HTML in XHTML
        String xhtml = htmlToXhtml(html);
        // Genera file PDF da XHTML
        xhtmlToPdf(xhtml, "C:\\Users\\Utente\\Desktop\\TEST\\output.pdf");


	}
	
	
	/**
	 * Jsoup.parse accepts loose HTML and builds a complete tree. With XML syntax, the serializer
	 * closes void elements, so <img src="testata.png" width="100%"> comes out as <img
	 * src="testata.png" width="100%" />, which the XML parser in the renderer can read.
	 */
	private static String htmlToXhtml(String html) {
        Document document = Jsoup.parse(html);
        // Output settings apply when html() serializes, so the syntax has to be set before that
        // call.
        document.outputSettings().syntax(Document.OutputSettings.Syntax.xml);

        // Returns the serialized tree as one string, which xhtmlToPdf takes as is.
        return document.html();
    }

    /**
     * Renders with a fresh ITextRenderer on each call. Layout has to finish before createPDF,
     * which draws the pages that layout computed.
     */
    private static void xhtmlToPdf(String xhtml, String outFileName) throws IOException, DocumentException {
        File output = new File(outFileName);
        // The renderer writes through the iText library, whose DocumentException this method
        // declares.
        ITextRenderer iTextRenderer = new ITextRenderer();

        iTextRenderer.getFontResolver();

        // The string is parsed as XML, so it must be well formed; this is why main converts the
        // HTML first.
        iTextRenderer.setDocumentFromString(xhtml);
        // createPDF below draws the page boxes computed here.
        iTextRenderer.layout();

        //Crea PDF; il flusso si chiude anche quando createPDF fallisce
        try (OutputStream os = new FileOutputStream(output)) {
            // FileOutputStream has already created or emptied the target file before rendering
            // starts, so a failure here can leave a partial or empty PDF.
            iTextRenderer.createPDF(os);
        }
    }
	

	
}
