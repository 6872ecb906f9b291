/*
 * Runs a camera barcode scanner and returns the decoded text to the caller. onResume takes a
 * screen wake lock and prepares the preview: the camera opens at once if the surface already
 * exists, otherwise surfaceCreated opens it later. initCamera creates the CaptureActivityHandler
 * that getHandler returns, and onImageLoaded takes each result, beeps or vibrates, and finishes
 * with RESULT_OK and a "resultString" extra. onPause releases the wake lock, quits the handler and
 * closes the camera driver.
 */
package com.gardetra.auscashier.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.TitleBar;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class ScanCodeLoginActivity extends BaseActivity implements SurfaceHolder.Callback {

	private CaptureActivityHandler captureHandler;
	private ViewfinderView viewfinderView;
	/**
	 * Records whether the preview surface currently exists. initPreview uses it to decide between
	 * opening the camera now and waiting for surfaceCreated.
	 */
	private boolean surfaceCreated;
	private Vector decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	private boolean vibrate;//震动
	private TitleBar titleBar;
	private SurfaceView surfaceView;
	private PowerManager.WakeLock wakeLock;
	private boolean playBeep;
	private final MediaPlayer.OnCompletionListener completionListener = new ScanSoundCompletionListener(this);

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException | RuntimeException e) {
			return;
		}
		// An existing handler is reused. onPause nulls it, so each resume builds a fresh one.
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this,
					decodeFormats, characterSet);
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_scanner_login);
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		surfaceCreated = false;
		inactivityTimer = new InactivityTimer(this);
		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is created once here; onResume acquires it and onPause releases it, so the
		// screen stays bright only while this screen is in front.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyTag");
		titleBar = (TitleBar) findViewById(R.id.sacnner_titlebar);
		titleBar.setSubtitle("扫描店长二维码");
		titleBar.setThirdClickListener(new ScanBackListener(this));
	}


	@Override
	protected void initData() {
	}

	@Override
	public Handler getHandler() {
		return captureHandler;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (wakeLock != null) {
			wakeLock.release();
		}
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		// The driver is closed on every pause and reopened through initCamera on the next resume.
		CameraManager.getInstance().closeDriver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// initBeep makes the player once per screen, so it is released with the screen.
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (wakeLock != null) {
			wakeLock.acquire();
		}
		initPreview();
	}

	/**
	 * 初始化Camera的预览
	 */
	private void initPreview() {
		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (surfaceCreated) {
			initCameraSurface();
		} else {
			surfaceHolder.addCallback(this);
			// Older Android versions need push buffers for a camera preview.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		// Any ringer mode other than normal disables creating and playing the beep, but vibration
		// still happens.
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeep();
		vibrate = true;
	}

	/**
	 * 初始化相机
	 */
	private void initCameraSurface() {
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		initCamera(surfaceHolder);
		if (captureHandler != null) {
			captureHandler.restartPreview();
		}
	}

	@Override
	public ViewfinderView getViewfinder() {
		return viewfinderView;
	}

	/**
	 * 当二维码被捕捉到之后，调用的方法
	 * @param result
	 * @param barcode
	 */
	@Override
	public void onImageLoaded(com.google.zxing.Result result, Bitmap barcode) {

		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = result.getText();
		getIntent().getExtras();

		// Empty text shows a toast and keeps the scanner open for another try. Any other text is
		// handed back to the caller under the "resultString" extra.
		if (resultString.equals("")) {
			ToastUtils.showToast(ScanCodeLoginActivity.this, "Scan failed!");
		} else {
			Intent intent = new Intent();
			intent.putExtra("resultString", resultString);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * 初始化提示音
	 */
	private void initBeep() {
		// The player is created only once, and only when beeping is allowed. If reading the raw
		// beep resource throws IOException, the player stays null and scans make no sound.
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor fileDescriptor = getResources()
					.openRawResourceFd(R.raw.beep);
			try {
				beepPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
						fileDescriptor.getStartOffset(),
						fileDescriptor.getLength());
				fileDescriptor.close();
				// Setting 0.1 on both channels keeps the beep quiet on the music stream.
				beepPlayer.setVolume(0.1F, 0.1F);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
	}

	/**
	 * 播放提示音和震动
	 */
	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		// vibrate is set true in every initPreview, so each scan vibrates for 200 ms even when the
		// ringer mode blocks the beep.
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	@Override
	public void onScanReady() {
		viewfinderView.drawViewfinder();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int j, int k) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		if (!surfaceCreated) {
			surfaceCreated = true;
			initCamera(surfaceHolder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// Clearing the flag makes the next initPreview register the callback and wait for a new
		// surface instead of opening the camera on one that is gone.
		surfaceCreated = false;
	}
}
