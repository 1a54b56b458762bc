package com.gallazo.app.android.event;

/** EventBus event: A questionnaire template was deleted. It carries no data. */
public class QuestionDeleteEvent {
}
