// Stand-in for zxing's capture screen (its resources are the ones R.java lists; no registry serves it as a jar):
// it opens the camera, decodes its preview frames with zxing core and returns the text and the format.
package com.google.zxing.client.android;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity implements Camera.PreviewCallback
{
	private final MultiFormatReader reader = new MultiFormatReader();
	private Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (!intent.getBooleanExtra("allowRotation", false)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		}
		TextView message = new TextView(this);
		message.setText(intent.getStringExtra("displayedMessage"));
		setContentView(message);

		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		String[] names = intent.getStringArrayExtra("acceptedFormats");
		if (names != null) {
			ArrayList<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
			for (String name : names) {
				formats.add(BarcodeFormat.valueOf(name));
			}
			hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		}
		reader.setHints(hints);

		int cameraId = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras() && intent.getBooleanExtra("useFrontCamera", false); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
			}
		}
		camera = Camera.open(cameraId);
		Camera.Parameters parameters = camera.getParameters();
		if (intent.getBooleanExtra("useLED", false)) {
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		}
		camera.setParameters(parameters);
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	public Camera getCamera()
	{
		return camera;
	}

	/**
	 * Decodes each preview frame right here in the camera callback and finishes on the first hit,
	 * whereas zxing's own scanner hands frames to a separate decode thread.
	 */
	public void onPreviewFrame(byte[] data, Camera camera)
	{
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
				data, size.width, size.height, 0, 0, size.width, size.height, false))));
			setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.getText())
				.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().name()));
			finish();
		} catch (NotFoundException e) {
			// No code in this frame: the next one is tried.
		}
	}

	@Override
	public void onBackPressed()
	{
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onDestroy()
	{
		camera.setPreviewCallback(null);
		camera.release();
		super.onDestroy();
	}
}
