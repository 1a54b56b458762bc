/*
 * Drives an order-creation screen. It gathers the advisee's name and phone, then either a text
 * requirement (background, question, remark) or a voice recording. On submit it uploads any audio
 * first, updates the user's job year, creates the order and opens payment. Recording, playback and
 * deletion share recordFile, audioLength, player and a single timer subscription, and the busy
 * flag blocks the text editors and voice submit while a recording runs. When built with an
 * existing order it prefills the fields, and for a voice order it downloads that audio before
 * playback is possible.
 */
package com.gallazo.app.android.ui.order.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.OrderCreateBinding;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.RequirementBean;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.request.order.CreateRequest;
import com.gallazo.app.android.network.request.user.JobModifyRequest;
import com.gallazo.app.android.network.response.OrderCreateResponse;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.activity.InputActivity;
import com.gallazo.app.android.ui.order.view.PayActivity;
import com.gallazo.app.android.ui.user.view.YearModifyActivity;
import com.gallazo.app.android.util.ApkDownloader;
import com.gallazo.app.android.util.Logger;
import com.gallazo.app.android.util.Uploader;

import org.parceler.Parcels;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import rx.Subscription;

public class CreateOrderPresenter extends ErrorHandlingPresenter {
    /**
     * Request code for PayActivity; handleActivityResult finishes this screen with RESULT_OK for
     * it whatever result code comes back.
     */
    private static final int REQUEST_PAY = 24577;
    public final Topic topic;
    public final AdviseeInfo advisee;
    private final OrderCreateBinding binding;
    /**
     * Created lazily by startPlayback and released and nulled by resetPlayer; null means no
     * prepared playback, so the next play tap prepares a fresh player from recordFile.
     */
    MediaPlayer player;
    /**
     * While true, updatePlaybackProgress leaves the seek bar and time text alone.
     */
    boolean seeking = false;
    private static final int REQUEST_MODIFY_YEAR = 24578;
    private static final Logger logger = Logger.forClass(CreateOrderPresenter.class);
    /**
     * True from a successful recorder start until stopRecording; while set, the text editors and
     * year editor return early and a voice submit does nothing.
     */
    private boolean busy = false;
    /**
     * These start empty, so onSubmit rejects a text order until they are set through the setters
     * or copied from an existing text order.
     */
    private String background = "", question = "", remark = "";
    /**
     * Points at the app-private file "temp"; null means there is no recording, which onSubmit
     * rejects and onPlayClick treats as "start recording".
     */
    private File recordFile;
    private io.j99.library.mp3recorder.Mp3Recorder recorder;
    /**
     * Length in whole seconds, counted by updateRecordTime while recording or taken from a
     * downloaded requirement; both onSubmit and stopRecording require at least 10.
     */
    private long audioLength = 0;
    /**
     * One subscription shared by the recording counter and the playback progress ticker;
     * cancelTimer stops whichever is running, so only one can run at a time.
     */
    private Subscription timer;

    public void setBackground(String background) {
        this.background = background;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBackground2() {
        return background;
    }

    public String getQuestion2() {
        return question;
    }

    public String getRemark2() {
        return remark;
    }


    /**
     * The own-order check runs first and may finish the activity. The seek bar stays disabled
     * until startPlayback prepares a player. With an order, the name is replaced only if the order
     * carries a non-empty one.
     */
    public CreateOrderPresenter(AbstractActivity activity, OrderCreateBinding binding, Topic topic, Order order, ActivityNavigator navigator) {
        super(activity, navigator);
        this.topic = topic;
        this.binding = binding;
        advisee = new AdviseeInfo(UserSession.getInstance().getUserInfo());
        checkOwnOrder();
        binding.seekBar.setEnabled(false);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        binding.nameInput.setOnClickListener(NameClickListener.of(this, binding));
        binding.remarkInput.setOnClickListener(SubmitClickListener.of(this, binding));
        binding.questionInput.setOnClickListener(ClickUpdateListener.of(this, binding));
        binding.backgroundInput.setOnClickListener(ClickSelectListener.of(this, binding));

        if (order != null) {

            if (!TextUtils.isEmpty(order.getAdviseeName())) {
                advisee.setName(order.getAdviseeName());
            }
            RequirementBean requirement = order.getRequirement();

            // Any content type other than Text is treated as audio and downloaded.
            if (requirement.getContentType() == RequirementBean.ContentType.Text) {
                binding.textCheckBox.setChecked(true);
                background = requirement.getText().getBackground();
                question = requirement.getText().getQuestion();
                remark = requirement.getText().getRemark();
            } else {
                binding.voiceCheckBox.setChecked(true);
                this.activity.showProgress();
                // Progress is shown before the request; the three subscribe arguments act as the
                // next, error and completion handlers of the download chain.
                ApiManager.createService(MiscApi.class).downloadUrl(requirement.getAudio().getUrl())
                        .flatMap(RequirementMapper.of(this, requirement, binding))
                        .subscribe(ProgressFloatHandler.getInstance(),
                                ThrowableHandler.of(this),
                                ActionRunnable.of(this, binding));
            }

        }

    }

    /**
     * Same as the main constructor with no order, so nothing is prefilled.
     */
    public CreateOrderPresenter(AbstractActivity activity, OrderCreateBinding binding, Topic topic, ActivityNavigator navigator) {
        this(activity, binding, topic, null, navigator);
    }

    /**
     * Ignored while recording; the editor opens seeded with the field's current text and hint.
     */
    final void onNameClick(final OrderCreateBinding binding, View view) {
        if (busy)
            return;
        InputActivity.show(activity, ShowErrorListener.of(binding),
                new InputActivity.InputBuilder("姓名", true, binding.nameInput.getText().toString(), binding.nameInput.getHint().toString(), 0, 10));
    }

    /**
     * Writes only when ack is true; only the view changes, not advisee or the presenter's text
     * fields.
     */
    static void setNameText(OrderCreateBinding binding, boolean ack, String text) {
        if (ack) {
            binding.nameInput.setText(text);
        }
    }

    /**
     * This handler edits remarkInput.
     */
    final void onRemarkClick(final OrderCreateBinding binding, View view) {
        if (busy)
            return;
        InputActivity.show(activity, ShowInfoListener.of(binding),
                new InputActivity.InputBuilder("备注", false, binding.remarkInput.getText().toString(), binding.remarkInput.getHint().toString(), 0, 300));
    }

    static void setRemarkText(OrderCreateBinding binding, boolean ack, String text) {
        if (ack) {
            binding.remarkInput.setText(text);
        }
    }

    /**
     * Same pattern as the other editors, with a minimum of 15 lines.
     */
    void onQuestionClick(final OrderCreateBinding binding, View view) {
        if (busy)
            return;
        InputActivity.show(activity, ShowStatusListener.of(binding),
                new InputActivity.InputBuilder("问题描述", false, binding.questionInput.getText().toString(), binding.questionInput.getHint().toString(), 20, 300).setMinLine(15));
    }

    static void setQuestionText(OrderCreateBinding binding, boolean ack, String text) {
        if (ack) {
            binding.questionInput.setText(text);
        }
    }

    void onBackgroundClick(final OrderCreateBinding binding, View view) {
        if (busy)
            return;
        InputActivity.show(activity, ShowResultListener.of(binding),
                new InputActivity.InputBuilder("背景介绍", false, binding.backgroundInput.getText().toString(), binding.backgroundInput.getHint().toString(), 20, 300).setMinLine(15));
    }

    static void setBackgroundText(OrderCreateBinding binding, boolean ack, String text) {
        if (ack) {
            binding.backgroundInput.setText(text);
        }
    }

    /**
     * Reuses the "temp" path that startRecording writes, so a downloaded audio and a new recording
     * share one file. The length comes from the requirement's metadata rather than the file, and
     * the response body is written there through the returned observable.
     */
    rx.Observable downloadAudio(RequirementBean requirement, final OrderCreateBinding binding, Response response) {
        recordFile = activity.getFileStreamPath("temp");
        audioLength = requirement.getAudio().getLength();
        binding.timeCountText.setText(audioLength + "s");

        return ApkDownloader.download((okhttp3.ResponseBody) response.body(), recordFile);
    }


    static void logDownloadProgress(Float aFloat) {

        logger.debug("download audio file:%.2f", aFloat);
    }


    /**
     * Hides the progress shown for the download before the shared error handling runs.
     */
    void handleError3(Throwable throwable) {
        activity.hideProgress();
        handleError(throwable);
    }

    /**
     * Leaves the controls in the same play-ready state that stopRecording gives a recording of 10
     * seconds or more.
     */
    void showPlayReady(final OrderCreateBinding binding) {
        binding.deleteRecordButton.setVisibility(View.VISIBLE);
        binding.recordLabel.setText(R.string.label_play);
        binding.recordButton.setImageResource(R.drawable.btn_play);
        activity.hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkOwnOrder();
    }

    /**
     * Nothing happens when there is no topic or no logged-in user; if the current user is the
     * topic's advisor, the screen shows a toast and finishes. This runs again on every resume.
     */
    private void checkOwnOrder() {
        if (topic == null)
            return;
        if (UserSession.isLoggedIn()) {
            if (UserSession.getInstance().getUserId().equals(topic.getAdvisorId())) {
                showToast("不能给自己下单");
                activity.finish();
            }
        }

    }

    /**
     * Checks run in a fixed order (name, phone, then the chosen mode), and the first failure
     * focuses its field. Voice mode needs a recording of at least 10 seconds, so an audioLength of
     * 9 gives the "record required" toast. A tap while recording is silently ignored. In text mode
     * the remark may be empty.
     */
    public void onSubmit(View view) {

        if (TextUtils.isEmpty(advisee.getName())) {
            showToast(R.string.error_require_name);
            binding.nameInput.requestFocus();
        } else if (TextUtils.isEmpty(advisee.getPhone())) {
            showToast(R.string.error_require_phone);
            binding.phoneInput.requestFocus();
        } else if (binding.voiceCheckBox.isChecked()) {

            if (recordFile == null || audioLength < 10) {
                showToast(R.string.error_require_record);
            } else if (busy) {
            } else {
                activity.showProgress("上传语音中....");

                // The progress shown here is hidden on upload failure or later by the
                // order-creation callbacks.
                Uploader.uploadAudio(recordFile, UploadProgressListener.getInstance())
                        .subscribe(UploadEndCallback.of(this),
                                UploadErrorCallback.of(this));
            }
        } else if (TextUtils.isEmpty(background)) {
            showToast(R.string.error_require_background);
            binding.backgroundInput.requestFocus();
        } else if (TextUtils.isEmpty(question)) {
            showToast(R.string.error_require_question);
            binding.questionInput.requestFocus();

        } else {
            submitOrder(new RequirementBean(new RequirementBean.TextBean(background, question, remark)));
        }

    }


    /**
     * Only the numeric progress is logged; the string argument is ignored.
     */
    static void logUploadProgress(String aBoolean, double aDouble) {

        logger.info("upload progress:%s", aDouble);

    }

    /**
     * Only a successful result leads to submitOrder; a failed one is logged and the progress is
     * hidden.
     */
    void onUploadEnd(Uploader.UploadResult aString) {
        logger.info("upload end");

        if (aString.success) {
            // The audio requirement carries audioLength as it stands at upload time.
            submitOrder(new RequirementBean(new RequirementBean.AudioBean(aString.url, audioLength)));
            logger.info(aString.url);
        } else {
            logger.error(aString.error);
            activity.hideProgress();
            showToast("语音上传失败");
        }
    }


    void handleUploadError(Throwable throwable) {
        handleError(throwable);
        activity.hideProgress();
    }

    /**
     * Shows progress and builds the request from the topic, the session user, the advisee name and
     * the requirement; topic must not be null here. The user's job year is updated first, and its
     * result is passed to CreateOrderFunc built with this request. The final result goes to
     * onOrderCreated and any error to handleCreateError.
     */
    private void submitOrder(RequirementBean requirement) {
        activity.showProgress();
        final CreateRequest request = new CreateRequest();
        request.setTopicId(topic.getId());
        request.setAdviseeId(UserSession.getInstance().getUserId());
        request.setAdviseeName(advisee.getName());
        request.setAdvisorId(topic.getAdvisorId());
        request.setRequirement(requirement);
        // The label is turned back into a number: for example "3" gives 3. Any other non-numeric
        // text would make Integer.parseInt throw.
        String jobYear = binding.jobYearInput.getText().toString();
        // "未参加工作" maps to 0, "请选择" (not chosen) to -1
        int year = "未参加工作".equals(jobYear) ? 0 : ("请选择".equals(jobYear) ? -1 : Integer.parseInt(jobYear));
        ApiManager.createService(UserApi.class)
                .updateProperty(UserSession.getInstance().getUserId(), new JobModifyRequest(year))
                .flatMap(new CreateOrderFunc(this, request))
                .subscribe(OrderCreatedCallback.of(this), OrderErrorHandler.of(this));
    }


    /**
     * Hides progress and opens payment with the new order's id under "_orderId".
     */
    void onOrderCreated(OrderCreateResponse aVoid) {
        activity.hideProgress();
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("_orderId", aVoid.getId());
        startActivityForResult(intent, REQUEST_PAY);
    }


    void handleCreateError(Throwable throwable) {
        handleError(throwable);
        activity.hideProgress();
    }

    /**
     * Returning from payment finishes this screen with RESULT_OK whether or not payment reported
     * OK. A year edit applies only on RESULT_OK with a non-null user. Its label mapping (negative
     * to "请选择", 0 to "未参加工作", otherwise the number, so 5 shows "5") matches AdviseeInfo and the
     * parse in submitOrder.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PAY) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (REQUEST_MODIFY_YEAR == requestCode) {
                // Assumes data is present whenever the year editor returns RESULT_OK.
                UserResponse user = (UserResponse) Parcels.unwrap(data.getParcelableExtra("_user"));
                if (user != null) {
                    String s = user.getJobYear() < 0 ? "请选择" : ((user.getJobYear() == 0 ? "未参加工作" : "" + user.getJobYear()));
                    binding.jobYearInput.setText(s);
                }
            }
        } else {
            if (requestCode == REQUEST_PAY) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    /**
     * Ignored while recording; sends the current label as a number with the same mapping
     * submitOrder uses, so "请选择" is sent as -1.
     */
    public void onEditYear(View view) {
        if (busy)
            return;
        String jobYear = binding.jobYearInput.getText().toString();
        int year = "未参加工作".equals(jobYear) ? 0 : ("请选择".equals(jobYear) ? -1 : Integer.parseInt(jobYear));
        startActivityForResult(
                new Intent(activity, YearModifyActivity.class).putExtra("yearType", "jobYear").putExtra("_year", year),
                REQUEST_MODIFY_YEAR);
    }

    /**
     * Any playback is stopped and the file is only scheduled for deletion at exit, not removed
     * now. Clearing recordFile makes the next tap start recording again. The labels set afterwards
     * override the "play" state that resetPlayer leaves.
     */
    public void onDeleteRecord(View view) {
        if (recordFile != null) {
            resetPlayer();
            recordFile.deleteOnExit();
            recordFile = null;
        }
        view.setVisibility(View.GONE);
        binding.recordButton.setImageResource(R.drawable.btn_record);
        binding.recordLabel.setText(R.string.label_record);
        binding.seekBar.setEnabled(false);
        binding.timeCountText.setText("0s");
        cancelTimer();

    }

    /**
     * One button with three modes, in this priority: a running ripple means recording, so it
     * stops; with a recording it toggles play and pause; with none it starts recording.
     */
    public void onPlayClick(View v) {
        if (binding.recordContainer.isRippleAnimationRunning()) {
            binding.recordContainer.stopRippleAnimation();
            stopRecording();
        } else {
            if (recordFile != null) {
                if (player == null || !player.isPlaying()) {
                    startPlayback();
                } else {
                    pausePlayback();
                }
            } else {
                startRecording();
            }
        }
    }

    /**
     * Keeps the player and its progress timer, so the next tap resumes from the same position
     * through startPlayback.
     */
    private void pausePlayback() {
        player.pause();
        binding.recordButton.setImageResource(R.drawable.btn_play);
        binding.recordLabel.setText(R.string.label_play);
    }

    /**
     * The caller stops the ripple first. A recording of 9 seconds or less is discarded and the
     * button returns to "record"; a longer one switches to "play" with delete visible. busy is
     * cleared and the timer cancelled in both cases.
     */
    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stopRecording();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (audioLength < 10) {

            if (recordFile != null) {
                recordFile.deleteOnExit();
            }
            recordFile = null;
            binding.timeCountText.setText("0s");
            showToast(R.string.error_require_record);
            binding.recordButton.setImageResource(R.drawable.btn_record);
            binding.recordLabel.setText(R.string.label_record);
            cancelTimer();
        } else {
            binding.deleteRecordButton.setVisibility(View.VISIBLE);
            binding.recordLabel.setText(R.string.label_play);
            binding.recordButton.setImageResource(R.drawable.btn_play);
        }

        busy = false;
        cancelTimer();
    }

    /**
     * Overwrites the shared "temp" file and resets audioLength to 0 before a new recorder starts.
     */
    final void startRecording() {
        // Recording starts only in the else branch; the first branch passes RECORD_AUDIO and a
        // RecordAudioPermissionCallback instead.
        if (!pl.tajchert.nammu.Nammu.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            pl.tajchert.nammu.Nammu.askForPermission(activity, Manifest.permission.RECORD_AUDIO,
                    new RecordAudioPermissionCallback(this));

        } else {
            binding.recordContainer.startRippleAnimation();
            recordFile = activity.getFileStreamPath("temp");
            audioLength = 0;
            recorder = new io.j99.library.mp3recorder.Mp3Recorder(recordFile);

            try {
                recorder.startRecording();
                // Set only after recorder.startRecording() returns without IOException; on failure
                // busy stays false.
                busy = true;
                binding.recordLabel.setText(R.string.label_done);
                // Ticks once a second on the main thread, starting one second after subscribe, and
                // ends with the activity's lifecycle; errors only print a stack trace.
                timer = rx.Observable.interval(1L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(activity.lifecycle()))
                        .subscribe(OrderTimeHandler.of(this),
                                ErrorPrinter.get());
            } catch (IOException e) {
                e.printStackTrace();
                binding.recordContainer.stopRippleAnimation();
                recordFile = null;
                showToast("无法开始录音");
            }
        }
    }

    /**
     * The interval emits 0 after the first second, so tick 0 shows "1s" and tick 9 gives 10, the
     * minimum accepted length.
     */
    void updateRecordTime(Long aLong) {
        audioLength = aLong + 1;
        binding.timeCountText.setText(audioLength + "s");
    }

    /**
     * The timer is cancelled before the player is released, so no later tick reaches
     * updatePlaybackProgress with a null player. The time text shows audioLength, not the player's
     * duration.
     */
    private void resetPlayer() {
        binding.seekBar.setProgress(0);
        cancelTimer();
        if (player != null) {
            player.release();
            player = null;
        }
        binding.timeCountText.setText(audioLength + "s");
        binding.recordLabel.setText(R.string.label_play);
        binding.recordButton.setImageResource(R.drawable.btn_play);
        binding.seekBar.setEnabled(false);
    }

    private void cancelTimer() {
        if (timer != null && !timer.isUnsubscribed())
            timer.unsubscribe();
    }

    /**
     * The first call prepares a player synchronously; later calls only resume it. The seek bar's
     * maximum is the duration in whole seconds, so 12,480 ms gives 12. If preparing throws an
     * IOException, the player is released and playback does not start.
     */
    private void startPlayback() {

        if (player == null) {
            player = new MediaPlayer();
            try {
                player.setDataSource(recordFile.toString());
                player.setOnBufferingUpdateListener(BufferingUpdateListener.getInstance());
                player.setOnCompletionListener(PlaybackCompletionListener.of(this));
                player.prepare();
                int duration = player.getDuration() / 1000;
                binding.seekBar.setMax(duration);
                binding.timeCountText.setText(duration + "s");
                binding.seekBar.setEnabled(true);
                cancelTimer();
                // Starts the progress ticker one second after playback begins, replacing any
                // running timer.
                timer = rx.Observable.interval(1L, 1L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(activity.lifecycle()))
                        .subscribe(OrderProgressHandler.of(this), TraceLogger.getInstance());
            } catch (IOException e) {
                logger.error("play faild", e);
                player.release();
                player = null;
                return;
            }
        }

        if (!player.isPlaying()) {
            player.start();
            binding.recordButton.setImageResource(R.drawable.btn_pause);
            binding.recordLabel.setText(R.string.label_pause);
        }

    }

    static void logBuffering(MediaPlayer mediaPlayer, int i) {
        logger.debug("onBufferingUpdate:%d", i);
    }

    /**
     * Completion resets everything, so the next play tap builds a new player from the file.
     */
    void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        logger.debug("onCompletion");
        resetPlayer();
    }

    /**
     * Shows the remaining time. For example, with a maximum of 12 and a position of 4,300 ms, p is
     * 4 and the text reads "8s". It reads player, so it relies on resetPlayer cancelling the timer
     * before nulling it.
     */
    void updatePlaybackProgress(Long aLong) {
        if (!seeking) {
            int p = player.getCurrentPosition() / 1000;
            binding.seekBar.setProgress(p);
            binding.timeCountText.setText((binding.seekBar.getMax() - p) + "s");
        }
    }

    @Override
    public void release() {

        // Calls recorder.stopRecording() as stopRecording does, but without its length check or UI
        // reset, then releases the player.
        if (recorder != null) {
            try {
                recorder.stopRecording();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // resetPlayer also cancels whichever timer is running.
        if (player != null) {
            resetPlayer();
        }
    }

    /**
     * Keeps the job year as its display label ("请选择", "未参加工作" or the number as text) rather than
     * as an int.
     */
    public static class AdviseeInfo {
        private String name;
        private String jobYear;

        public String getJobYear() {
            return jobYear;
        }

        public void setJobYear(String jobYear) {
            this.jobYear = jobYear;
        }

        private String phone;


        public AdviseeInfo() {
        }

        /**
         * A null user leaves the name and job year null, but the phone is still read from the
         * session.
         */
        public AdviseeInfo(UserResponse user) {
            if (user != null) {
                this.name = user.getUserName();
                if (user.getJobYear() < 0) {
                    jobYear = "请选择";
                } else if (user.getJobYear() == 0) {
                    jobYear = "未参加工作";
                } else {
                    jobYear = "" + user.getJobYear();
                }
            }
            this.phone = UserSession.getInstance().getPhone();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }


}
