/*
 * Records a voice feedback clip to an MP3 file, plays it back with a seek bar, uploads it, and
 * then posts the uploaded URL with a phone number to the feedback API. The click handlers drive
 * one state machine: a running ripple animation means recording is under way, a non-null
 * recordFile means a clip exists, and a non-null mediaPlayer means a prepared player. One
 * timerSubscription is shared between the recording counter and the playback ticker, so
 * cancelTimer runs before it is reassigned and whenever a mode ends. Small callback classes
 * forward MediaPlayer, Rx, upload, input and permission events back into the package-private
 * methods here.
 */
package com.gallazo.app.android.ui.settings.feedback;

import android.Manifest;
import android.media.MediaPlayer;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.binding2.FeedbackActivityBinding;
import com.gallazo.app.android.network.api.FeedbackApi;
import com.gallazo.app.android.network.request.FeedbackRequest;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.activity.InputActivity;
import com.gallazo.app.android.util.Logger;
import com.gallazo.app.android.util.Uploader;
import com.trello.rxlifecycle.RxLifecycle;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pl.tajchert.nammu.Nammu;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackAudioPresenter extends ErrorHandlingPresenter {
    private static final Logger LOGGER = Logger.forClass(FeedbackAudioPresenter.class);
    private final FeedbackActivityBinding binding;
    /**
     * Phone number sent with the feedback; prefilled from the logged-in user's mobile and
     * overwritten by the input dialog.
     */
    public final ObservableString phoneField = new ObservableString();
    /**
     * The one-second ticker, used either as the recording counter or as the playback progress
     * updater; null until the first start.
     */
    private Subscription timerSubscription;
    /**
     * Seconds recorded so far, kept as tick + 1 so the first tick shows 1.
     */
    private long elapsedSeconds = 0;

    /**
     * True between a successful startRecording and stopRecording; while it is set, the phone input
     * dialog is not opened.
     */
    private boolean recording = false;
    private io.j99.library.mp3recorder.Mp3Recorder recorder;
    /**
     * Package-visible so ProgressSeekListener can seek it; null when no player is prepared.
     */
    MediaPlayer mediaPlayer;

    /**
     * Set by ProgressSeekListener while the user drags the thumb, so onPlaybackTick does not move
     * the bar out from under the finger.
     */
    boolean seekTracking = false;
    /**
     * The "temp" file in the app's private files directory; non-null once recording has started
     * and until resetRecording deletes it.
     */
    private File recordFile;

    public FeedbackAudioPresenter(final AbstractActivity activity, FeedbackActivityBinding binding, ActivityNavigator
            navigator) {
        super(activity, navigator);
        this.binding = binding;
        this.binding.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        // Prefill the phone only when a session exists and the user has a mobile; otherwise the
        // field stays empty.
        if (UserSession.isLoggedIn()) {
            UserResponse user = UserSession.getInstance().getUserInfo();
            if (user != null && user.getMobile() != null) {
                this.phoneField.setValue(user.getMobile());
            }
        }
    }

    public void onUploadClick(View view) {
        // Progress events are only logged; the upload result goes to onUploadResult, and upload
        // errors are printed.
        Uploader.uploadAudio(recordFile, UploadProgressCallback.getInstance())
                .subscribe(UploadResultAction.create(this), ThrowablePrintAction.getInstance());
    }

    /**
     * Static because the singleton UploadProgressCallback holds no presenter reference.
     */
    static void onUploadProgress(String key, double percent) {
        LOGGER.info("upload progress:%s", percent);
    }

    void onUploadResult(Uploader.UploadResult result) {
        LOGGER.info("upload end");
        // On success a second request is chained: the uploaded file's URL becomes the feedback
        // audio field.
        if (result.success) {
            LOGGER.info(result.url);
            FeedbackRequest request = new FeedbackRequest();
            request.setAudio(result.url);
            if (UserSession.isLoggedIn()) {
                request.setUserId(UserSession.getInstance().getUserId());
            }
            // The phone number is read when the upload finishes, not when the button was clicked.
            request.setMobile(phoneField.getValue());
            // A non-2xx response still arrives in onFeedbackResponse; transport errors go to this
            // presenter's own error handling.
            ApiManager.createService(FeedbackApi.class).sendFeedback(request)
                    .subscribe(UploadResponseAction.create(this), this);
        } else {
            showToast(result.error);
            LOGGER.error(result.error);
        }

    }

    void onFeedbackResponse(Response response) {
        // Only a successful status closes the screen; a failure leaves the recording in place so
        // the user can retry.
        if (response.isSuccessful()) {
            showToast(R.string.toast_feedback_sent);
            activity.finish();
        } else {
            showToast(R.string.toast_feedback_failed);
        }
    }


    public void showInputDialog(View view) {
        // Ignored while recording; the entered text comes back through InputResultListener to
        // onInputResult.
        if (!recording) {
            InputActivity.show(activity, InputResultListener.create(this),
                    new InputActivity.InputBuilder("",true)
                            .setDefaultText(phoneField.getValue())
            );
        }
    }

    /**
     * Stores the returned text as the phone number.
     */
    void onInputResult(boolean confirmed, String text) {
        this.phoneField.setValue(text);
    }

    /**
     * The view passed in is the reset button itself, which is hidden. Playback is stopped before
     * the delete so that the player lets go of the file. The UI returns to its initial record
     * state.
     */
    public void resetRecording(View view) {
        if (recordFile != null) {
            this.stopPlayback();
            recordFile.delete();
            recordFile = null;
        }

        view.setVisibility(View.GONE);
        binding.seekBar.setEnabled(false);
        binding.seekBar.setProgress(0);
        binding.rightIcon.setImageResource(R.drawable.btn_record);
        binding.labelRecord.setText(R.string.label_record);
        binding.timeCount.setText("");
        cancelTimer();
    }

    /**
     * Ripple running means recording, so stop it; otherwise, with a clip present, toggle play and
     * pause, and with no clip, start recording.
     */
    public void onRecordButtonClick(View view) {
        if (binding.rippleLayout.isRippleAnimationRunning()) {
            binding.rippleLayout.stopRippleAnimation();
            stopRecording();
        } else {
            if (recordFile != null) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
            } else {
                startRecording();
            }

        }
    }

    /**
     * Keeps the player and the ticker alive; ticks keep reporting the same position until playback
     * resumes.
     */
    private void pausePlayback() {
        mediaPlayer.pause();
        binding.rightIcon.setImageResource(R.drawable.btn_play);
        binding.labelRecord.setText(R.string.label_play);
    }


    /**
     * Shows the left icon (the reset control) and switches the labels to play; elapsedSeconds is
     * kept as the last count shown.
     */
    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stopRecording();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        binding.leftIcon.setVisibility(View.VISIBLE);
        binding.labelRecord.setText(R.string.label_play);
        binding.rightIcon.setImageResource(R.drawable.btn_play);

        recording = false;
        cancelTimer();
    }

    final void startRecording() {
        // Without RECORD_AUDIO, ask and return; RecordPermissionCallback calls startRecording
        // again once it is granted.
        boolean hasPerm = Nammu.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (!hasPerm) {
            Nammu.askForPermission(activity, Manifest.permission.RECORD_AUDIO, new RecordPermissionCallback(this));
            return;
        }
        // The ripple starts first because onRecordButtonClick uses it as the recording flag; on
        // IOException it is stopped and recordFile is cleared, so the next click tries recording
        // again.
        binding.rippleLayout.startRippleAnimation();
        // The fixed name means each new recording overwrites the previous file.
        recordFile = activity.getFileStreamPath("temp");
        recorder = new io.j99.library.mp3recorder.Mp3Recorder(recordFile);
        try {
            recorder.startRecording();
            recording = true;
            // interval(1, SECONDS) emits 0 after one second, then 1, 2, and so on; binding to the
            // activity lifecycle ends it when the activity goes away.
            timerSubscription = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindActivity(activity.lifecycle()))
                    .subscribe(TimerTickAction.create(this), TimerErrorAction.getInstance());
        } catch (IOException e) {
            e.printStackTrace();
            binding.rippleLayout.stopRippleAnimation();
            recordFile = null;
            showToast("无法开始录音");
        }
    }

    void onRecordTick(Long tick) {
        // Tick 0 arrives after one second and shows "1"; tick 4 shows "5".
        elapsedSeconds = tick + 1;
        binding.timeCount.setText(elapsedSeconds + "");
    }

    /**
     * Releases the player so the next startPlayback prepares a fresh one from the start, and
     * disables the seek bar until then.
     */
    private void stopPlayback() {
        cancelTimer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        binding.labelRecord.setText(R.string.label_play);
        binding.rightIcon.setImageResource(R.drawable.btn_play);
        binding.seekBar.setEnabled(false);

    }

    /**
     * Does nothing if no timer was ever started or it has already ended.
     */
    private void cancelTimer() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    /**
     * Creates and prepares a player on the first play or after a stop; after a pause it reuses the
     * existing player and just resumes.
     */
    private void startPlayback() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(recordFile.toString());
                mediaPlayer.setOnBufferingUpdateListener(BufferingUpdateListener.getInstance());
                mediaPlayer.setOnCompletionListener(PlaybackCompletionListener.create(this));
                // prepare() is synchronous, so the duration read next is available.
                mediaPlayer.prepare();

                // Milliseconds become whole seconds, truncated: 4700 ms gives 4, which sets the
                // seek bar's max and the countdown start.
                int secs = mediaPlayer.getDuration()/1000;
                binding.seekBar.setMax(secs);
                binding.seekBar.setEnabled(true);
                binding.timeCount.setText(secs + "");
                cancelTimer();
                // interval(0, 1) fires at once and then every second, replacing any previous
                // ticker cancelled above.
                timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .compose(RxLifecycle.bindActivity(activity.lifecycle()))
                        .subscribe(PlaybackProgressAction.create(this), ErrorLogAction.getInstance());
            } catch (IOException e) {
                // The failed player is released and nulled, and the early return leaves the play
                // UI unchanged.
                LOGGER.error("play faild", e);
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
        }
        // Resumes only if the player is not already playing, then shows the pause state.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            binding.rightIcon.setImageResource(R.drawable.btn_pause);
            binding.labelRecord.setText(R.string.label_pause);
        }
    }

    /**
     * Only logs; the static form lets the singleton BufferingUpdateListener call it without a
     * presenter.
     */
    static void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        LOGGER.debug("onBufferingUpdate:%d", percent);
    }

    /**
     * Called at the end of the clip; stopPlayback releases the player, so the next play click
     * starts over.
     */
    void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        LOGGER.debug("onCompletion");
        stopPlayback();
    }

    /**
     * Shows remaining seconds as max minus position: with max 4 and position 2500 ms, progress is
     * 2 and "2" is shown.
     */
    void onPlaybackTick(Long tick) {
        if (!seekTracking) {
            int progressSeconds = mediaPlayer.getCurrentPosition()/1000;

            binding.seekBar.setProgress(progressSeconds);
            binding.timeCount.setText((binding.seekBar.getMax()-progressSeconds) + "");
        }
    }

    /**
     * Stops any recorder and any playback when the presenter is released.
     */
    @Override
    public void release() {
        //释放资源
        if (recorder != null) {
            try {
                recorder.stopRecording();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (mediaPlayer != null) {
            stopPlayback();
        }
    }
}
