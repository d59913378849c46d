package FENRATIA.com.poolcorp.pool360;

import static org.robolectric.Shadows.shadowOf;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.client.android.CaptureActivity;

/**
 * The start command. Robolectric, the Android host here, creates Pool360Application from the manifest and
 * launches Pool360Activity. A caller's script (-Dscript=FILE) then runs in the app's runtime, and the host
 * launches each scanner screen it opens: its camera sees the picture -Dcamera=FILE, or the user backs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.HostActivity.class)
public class Start
{
	/**
	 * The host's part of Activity.finishActivity, which Robolectric leaves out: the activity started for the
	 * request code is finished, so that the caller gets RESULT_CANCELED.
	 */
	@Implements(Activity.class)
	public static class HostActivity extends ShadowActivity
	{
		private final HashSet<Integer> finishedRequests = new HashSet<Integer>();

		@Implementation
		protected void finishActivity(int requestCode)
		{
			finishedRequests.add(requestCode);
		}
	}

	@Test
	public void start() throws IOException
	{
		ShadowLog.stream = System.out;
		ITiAppInfo info = TiApplication.getInstance().getAppInfo();
		System.out.println("Started " + info.getName() + " " + info.getVersion() + " (" + info.getId() + ")");
		for (String id : new String[] { "ti.map", "ti.barcode" }) {
			KrollModuleInfo module = KrollModule.getCustomModuleInfo(id);
			System.out.println("Module " + module.getId() + " " + module.getVersion() + " (" + module.getName() + ")");
		}
		Activity root = Robolectric.buildActivity(Pool360Activity.class).setup().get();
		System.out.println("app.js read as \"" + KrollAssetHelper.readAsset("app.js") + "\"");
		String script = System.getProperty("script");
		if (script != null) {
			KrollRuntime.getInstance().runModule(new String(Files.readAllBytes(Paths.get(script)), StandardCharsets.UTF_8), script);
			runScanners(root, System.getProperty("camera"));
		}
	}

	/**
	 * Launches each scanner screen the root activity started and has not finished, feeds its camera the
	 * picture (none: the user backs out) and hands its result back to the root activity.
	 */
	public static void runScanners(Activity root, String picture) throws IOException
	{
		HostActivity host = Shadow.extract(root);
		ShadowActivity.IntentForResult started;
		while ((started = host.getNextStartedActivityForResult()) != null) {
			if (host.finishedRequests.remove(started.requestCode)) {
				host.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
				continue;
			}
			CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
			if (picture != null) {
				Camera.Size size = scanner.getCamera().getParameters().getPreviewSize();
				shadowOf(scanner.getCamera()).invokePreviewCallback(frame(picture, size.width, size.height));
			}
			if (!scanner.isFinishing()) {
				scanner.onBackPressed();
			}
			host.receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		}
	}

	/**
	 * The picture as an NV21 camera frame: scaled into the preview size on white, its chroma grey.
	 */
	static byte[] frame(String picture, int width, int height) throws IOException
	{
		BufferedImage image = ImageIO.read(new File(picture));
		double scale = Math.min((double) width / image.getWidth(), (double) height / image.getHeight());
		int scaledWidth = (int) (image.getWidth() * scale), scaledHeight = (int) (image.getHeight() * scale);
		BufferedImage gray = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D graphics = gray.createGraphics();
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, width, height);
		graphics.drawImage(image, (width - scaledWidth) / 2, (height - scaledHeight) / 2, scaledWidth, scaledHeight, null);
		graphics.dispose();
		byte[] frame = Arrays.copyOf(((DataBufferByte) gray.getRaster().getDataBuffer()).getData(), width * height * 3 / 2);
		Arrays.fill(frame, width * height, frame.length, (byte) 128);
		return frame;
	}
}
