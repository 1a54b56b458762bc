/*
 * Captures a query string and, when a is called, passes it with the received io.realm.q argument
 * to TopicSearchActivity._lambda$search$223.
 */
package com.gallazo.app.android.ui.topic.view;

final class SearchListener implements io.realm.q.a_2 {
    private final String query;

    private SearchListener(String query) {
        this.query = query;
    }

    public static io.realm.q.a_2 create(String query) {
        return new SearchListener(query);
    }

    @Override
    public void a(io.realm.q realm) {
        TopicSearchActivity._lambda$search$223(query, realm);
    }
}
