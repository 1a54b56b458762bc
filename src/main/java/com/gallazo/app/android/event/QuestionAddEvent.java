package com.gallazo.app.android.event;

/** EventBus event: A questionnaire template was added. It carries no data. */
public class QuestionAddEvent {
}
