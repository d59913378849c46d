/*
 * Each test builds the root activity and then runs scripts in the app's runtime. Later run calls
 * read the Barcode, events and check globals that launch defined. Every success, cancel and error
 * event is logged in order with its type, so a script asserts on the whole log. Capture tests hand
 * generated PNGs to Start.runScanners as the camera's picture, while parse tests decode the PNGs
 * into Bitmaps in the script.
 */
package ti.barcode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import FENRATIA.com.poolcorp.pool360.Pool360Activity;
import FENRATIA.com.poolcorp.pool360.Start;

/**
 * The module as a script reaches it; each script throws where what comes out is wrong.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.HostActivity.class)
public class BarcodeModuleTest
{
	/**
	 * Gives each test a fresh folder for its pictures, which is deleted afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Pool360Activity root;

	@Before
	public void launch()
	{
		root = Robolectric.buildActivity(Pool360Activity.class).setup().get();
		// The type is written onto each event object before it is logged. check throws with the
		// log as JSON, so a failed assertion shows every event so far.
		run("var Barcode = require('ti.barcode'), events = [];"
			+ "function check(ok, what) { if (!ok) throw new Error(what + ' ' + JSON.stringify(events)); }"
			+ "['success', 'cancel', 'error'].forEach(function (type) {"
			+ "  Barcode.addEventListener(type, function (e) { e.type = type; events.push(e); }); });");
	}

	@Test
	public void constantsAndProperties()
	{
		// The numbers match BarcodeModule: FORMAT_QR_CODE 1 and FORMAT_EAN_13 6 are indices in
		// FORMATS, and URL is 1. require('ti.map') must fail even though its module info is
		// registered.
		run("check(Barcode.FORMAT_QR_CODE === 1 && Barcode.URL === 1 && Barcode.FORMAT_EAN_13 === 6, 'constants');"
			+ "Barcode.useLED = true; check(Barcode.useLED === true && Barcode.getUseLED() === true, 'useLED');"
			+ "Barcode.setUseFrontCamera(true); check(Barcode.useFrontCamera === true, 'useFrontCamera');"
			+ "Barcode.displayedMessage = 'Scan the label'; check(Barcode.getDisplayedMessage() === 'Scan the label', 'message');"
			+ "Barcode.setAllowMenu(false); check(Barcode.allowMenu === false, 'allowMenu');"
			+ "try { Barcode.setUseLED('yes'); check(false, 'setUseLED type check'); }"
			+ "catch (e) { check(/expected type Boolean/.test(e.message), e.message); }"
			+ "Barcode.useFrontCamera = 0; check(Barcode.useFrontCamera === false, 'property only logs');"
			+ "try { require('ti.map'); check(false, 'ti.map'); } catch (e) { check(/not found/.test(e.message), e.message); }");
	}

	@Test
	public void captureReadsTheCameraAndCancelCloses() throws Exception
	{
		run("Barcode.capture({ acceptedFormats: [Barcode.FORMAT_QR_CODE] });");
		// The QR picture decodes, giving the success event that the next script checks: result
		// "tel:5551234", format 1 and contentType TELEPHONE.
		Start.runScanners(root, picture(BarcodeFormat.QR_CODE, "tel:5551234"));
		run("check(events.length == 1 && events[0].type == 'success' && events[0].result == 'tel:5551234'"
			+ " && events[0].format == Barcode.FORMAT_QR_CODE && events[0].contentType == Barcode.TELEPHONE, 'capture');");

		run("Barcode.capture({ acceptedFormats: [Barcode.FORMAT_QR_CODE] });");
		// This capture accepts only QR codes and the camera sees an EAN-13, so no frame decodes.
		// runScanners backs out, and the second event is "cancel".
		Start.runScanners(root, picture(BarcodeFormat.EAN_13, "4006381333931"));
		// cancel runs before runScanners, so HostActivity records the finish and the screen is
		// never built. The QR picture below is never seen, and the third event is also "cancel".
		run("Barcode.capture(); Barcode.cancel();");
		Start.runScanners(root, picture(BarcodeFormat.QR_CODE, "http://example.com/a"));
		run("check(events.length == 3 && events[1].type == 'cancel' && events[2].type == 'cancel', 'cancel');");
	}

	@Test
	public void parseReadsAPicture() throws Exception
	{
		// parse fires its events as it runs, so the four calls log, in order: EAN-13 success, SMS
		// success, an error for the blank picture and "No image to parse" for the missing image.
		run("var BitmapFactory = Packages.android.graphics.BitmapFactory;"
			+ "Barcode.parse({ image: BitmapFactory.decodeFile('" + picture(BarcodeFormat.EAN_13, "4006381333931") + "') });"
			+ "Barcode.parse({ image: BitmapFactory.decodeFile('" + picture(BarcodeFormat.QR_CODE, "SMSTO:5551234:hi") + "') });"
			+ "Barcode.parse({ image: BitmapFactory.decodeFile('" + picture(null, null) + "') });"
			+ "Barcode.parse({});"
			+ "check(events[0].result == '4006381333931' && events[0].format == Barcode.FORMAT_EAN_13, 'EAN-13');"
			+ "check(events[1].type == 'success' && events[1].contentType == Barcode.SMS, 'SMS');"
			+ "check(events[2].type == 'error' && events[3].type == 'error' && events[3].message, 'errors');");
	}

	private static void run(String script)
	{
		KrollRuntime.getInstance().runModule(script, "test.js");
	}

	/**
	 * A PNG of the text in the format, or a white one with no format.
	 */
	private String picture(BarcodeFormat format, String text) throws Exception
	{
		BitMatrix matrix = format == null ? null : new MultiFormatWriter().encode(text, format, 300, 300);
		BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 300; x++) {
				// Set modules are black and the rest is white; a null matrix gives an all-white
				// picture.
				image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		// The path is placed inside a single-quoted script literal.
		File file = folder.newFile();
		ImageIO.write(image, "png", file);
		return file.getPath();
	}
}
