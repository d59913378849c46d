/*
 * Lets a script read barcodes in two ways: capture starts the scanner activity for a result, which
 * comes back in onResult or onError, and parse decodes a Bitmap at once with zxing's
 * MultiFormatReader. Both paths end in fireSuccess or fireError, which build the map the script
 * gets as its event. The FORMATS table links the script's numeric format constants to zxing
 * formats both ways: acceptedFormats indexes into it and fireSuccess searches it. captureCode ties
 * capture, cancel and the result callbacks together, so cancel does something only between a
 * capture and its result.
 */
package ti.barcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiActivityResultHandler;
import org.appcelerator.titanium.TiActivitySupport;
import org.appcelerator.titanium.TiApplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

/**
 * The barcode module: reads 1D/2D barcodes through the scanner screen on the camera (capture) or from a
 * picture (parse), and tells the script with a "success", "cancel" or "error" event.
 */
public class BarcodeModule extends KrollModule implements TiActivityResultHandler
{
	// The content types, as BarcodeModulePrototype puts them.
	public static final int UNKNOWN = 0, URL = 1, SMS = 2, TELEPHONE = 3, TEXT = 4, CALENDAR = 5,
		GEOLOCATION = 6, EMAIL = 7, CONTACT = 8, BOOKMARK = 9, WIFI = 10;

	/**
	 * zxing's format for each FORMAT_ constant, indexed by its value (FORMAT_NONE is 0).
	 */
	private static final BarcodeFormat[] FORMATS = { null, BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
		BarcodeFormat.UPC_E, BarcodeFormat.UPC_A, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
		BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.ITF };

	private boolean useLED = false;
	private boolean useFrontCamera = false;
	/**
	 * Request code of the scanner screen that is open, or -1 when there is none; capture sets it,
	 * and onResult and onError reset it.
	 */
	private int captureCode = -1;

	public boolean getUseLED()
	{
		return useLED;
	}

	public void setUseLED(boolean useLED)
	{
		this.useLED = useLED;
	}

	public boolean getUseFrontCamera()
	{
		return useFrontCamera;
	}

	public void setUseFrontCamera(boolean useFrontCamera)
	{
		this.useFrontCamera = useFrontCamera;
	}

	/**
	 * Opens the scanner screen from the current activity with the module's settings; its result comes back
	 * in onResult.
	 */
	public void capture(HashMap options)
	{
		Activity activity = TiApplication.getInstance().getCurrentActivity();
		Intent intent = new Intent(activity, CaptureActivity.class);
		intent.putExtra("useLED", useLED);
		intent.putExtra("useFrontCamera", useFrontCamera);
		Object message = getProperty("displayedMessage");
		// Any non-null property value is sent as its toString, and an unset message is sent as a
		// null extra.
		intent.putExtra("displayedMessage", message == null ? null : message.toString());
		// The defaults apply when a property is unset or is not a Boolean: rotation is off, and
		// the menu and the instructions are on.
		intent.putExtra("allowRotation", booleanProperty("allowRotation", false));
		intent.putExtra("allowMenu", booleanProperty("allowMenu", true));
		intent.putExtra("allowInstructions", booleanProperty("allowInstructions", true));
		// Formats travel as enum names because an Intent extra carries a String array. With no
		// list the extra is left out and the screen tries every format.
		ArrayList<BarcodeFormat> formats = acceptedFormats(options);
		if (formats != null) {
			String[] names = new String[formats.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = formats.get(i).name();
			}
			intent.putExtra("acceptedFormats", names);
		}
		// The cast throws ClassCastException if the current activity does not implement
		// TiActivitySupport.
		TiActivitySupport support = (TiActivitySupport) activity;
		// The code is kept so that cancel can finish exactly this launch.
		captureCode = support.getUniqueResultCode();
		support.launchActivityForResult(intent, captureCode, this);
	}

	/**
	 * Closes an open scanner screen: the activity that started it finishes it, and the script gets "cancel".
	 */
	public void cancel()
	{
		// No event is fired here; "cancel" reaches the script later, through onResult, once the
		// finished screen reports RESULT_CANCELED.
		if (captureCode != -1) {
			TiApplication.getInstance().getCurrentActivity().finishActivity(captureCode);
		}
	}

	/**
	 * Reads a barcode from options.image, a Bitmap.
	 */
	public void parse(HashMap options)
	{
		// A null options map, a missing image and a non-Bitmap value all give the same error, and
		// nothing is decoded.
		Object image = options == null ? null : options.get("image");
		if (!(image instanceof Bitmap)) {
			fireError("No image to parse");
			return;
		}
		Bitmap bitmap = (Bitmap) image;
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		// Holds one ARGB int per pixel, with a row stride of width; a 300x300 bitmap gives 90,000
		// ints.
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		ArrayList<BarcodeFormat> formats = acceptedFormats(options);
		if (formats != null) {
			// Without this hint MultiFormatReader tries its default set of formats.
			hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		}
		try {
			// Decoding runs on the calling thread, so the success or error event has fired before
			// parse returns.
			fireSuccess(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(width, height, pixels))), hints));
		} catch (NotFoundException e) {
			fireError("No barcode found in the image");
		}
	}

	public void onResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		// Reset first, so that a later cancel does not finish a request that has already returned.
		captureCode = -1;
		// Any code other than RESULT_CANCELED counts as a scan. data must then hold SCAN_RESULT
		// and a valid enum name in SCAN_RESULT_FORMAT, or valueOf throws.
		if (resultCode == Activity.RESULT_CANCELED) {
			fireEvent("cancel", new HashMap<String, Object>());
		} else {
			// Only the text and the format are filled in, which are the only parts fireSuccess and
			// contentType read.
			fireSuccess(new Result(data.getStringExtra("SCAN_RESULT"), null, null,
				BarcodeFormat.valueOf(data.getStringExtra("SCAN_RESULT_FORMAT"))));
		}
	}

	public void onError(Activity activity, int requestCode, Exception e)
	{
		captureCode = -1;
		fireError(e.toString());
	}

	/**
	 * The formats of options.acceptedFormats (FORMAT_ constants), or null for every format.
	 */
	private static ArrayList<BarcodeFormat> acceptedFormats(HashMap options)
	{
		// The value must be an Object[], or the cast throws. An empty array counts as no list, so
		// every format is allowed.
		Object[] accepted = options == null ? null : (Object[]) options.get("acceptedFormats");
		if (accepted == null || accepted.length == 0) {
			return null;
		}
		ArrayList<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
		for (Object format : accepted) {
			// Each entry is used as an index: 1 gives QR_CODE and 6 gives EAN_13. 0 adds a null,
			// and a number below 0 or above 9 throws ArrayIndexOutOfBoundsException.
			formats.add(FORMATS[((Number) format).intValue()]);
		}
		return formats;
	}

	private boolean booleanProperty(String name, boolean def)
	{
		Object value = getProperty(name);
		// A value that is not a Boolean, such as the string "true", falls back to def.
		return value instanceof Boolean ? (Boolean) value : def;
	}

	private void fireSuccess(Result result)
	{
		HashMap<String, Object> event = new HashMap<String, Object>();
		event.put("result", result.getText());
		// The format is mapped back by its position in FORMATS: QR_CODE gives 1 and EAN_13 gives
		// 6. A format missing from the table gives indexOf -1, which max raises to 0.
		event.put("format", Math.max(0, Arrays.asList(FORMATS).indexOf(result.getBarcodeFormat())));
		event.put("contentType", contentType(result));
		fireEvent("success", event);
	}

	private void fireError(String message)
	{
		HashMap<String, Object> event = new HashMap<String, Object>();
		event.put("message", message);
		fireEvent("error", event);
	}

	/**
	 * The content type of the text, as zxing's result parsers read it.
	 */
	private static int contentType(Result result)
	{
		// zxing picks the result type from the text: "tel:5551234" gives TEL and so TELEPHONE, and
		// "SMSTO:5551234:hi" gives SMS.
		switch (ResultParser.parseResult(result).getType()) {
			case URI:
				return result.getText().startsWith("MEBKM:") ? BOOKMARK : URL;
			case SMS:
				return SMS;
			case TEL:
				return TELEPHONE;
			case TEXT:
				return TEXT;
			case CALENDAR:
				return CALENDAR;
			case GEO:
				return GEOLOCATION;
			case EMAIL_ADDRESS:
				return EMAIL;
			case ADDRESSBOOK:
				return CONTACT;
			case WIFI:
				return WIFI;
			// Any other zxing type, such as ISBN, PRODUCT or VIN, becomes UNKNOWN.
			default:
				return UNKNOWN;
		}
	}
}
