package com.gallazo.app.android.event;

/** EventBus event: A questionnaire template or one of its items was deleted. It carries no data. */
public class QuestionnaireChangedEvent {
}
