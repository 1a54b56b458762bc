/*
 * Declares Retrofit endpoints for questionnaires and their templates: sending one and replying to
 * it, fetching one, listing a user's templates, and creating or deleting templates and template
 * items. The template calls send and receive the nested QuestionListResponse.QuestionnaireTemplate
 * and QuestionnaireTemplateItem types, so the list response's models also serve as request bodies.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.QuestioSendRequest;
import com.gallazo.app.android.network.request.QuestionReplyRequest;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.network.response.QuestionResponse;
import com.gallazo.app.android.network.response.QuestionSendResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface QuestionnaireApi {

    @POST("questionnaire")
    Observable<QuestionSendResponse> sendQuestionnaire(@Body QuestioSendRequest body);

    @POST("questionnaire/{questionnaireId}/reply")
    Observable<QuestionResponse> replyQuestionnaire(@Path("questionnaireId") String questionnaireId, @Body QuestionReplyRequest request);

    @GET("questionnaire/{questionnaireId}")
    Observable<QuestionResponse> getQuestionnaire(@Path("questionnaireId") String questionnaireId);

    @GET("user/{userId}/questionnaire_templates")
    Observable<QuestionListResponse> listQuestionnaireTemplates(@Path("userId") String userId);

    @POST("questionnaire_template")
    Observable<QuestionListResponse.QuestionnaireTemplate> createTemplate(@Body QuestionListResponse.QuestionnaireTemplate template);

    /**
     * Adding an item answers with the whole template, not just the new item.
     */
    @POST("questionnaire_template/{templateId}/item")
    Observable<QuestionListResponse.QuestionnaireTemplate> addTemplateItem(@Path("templateId") String templateId, @Body QuestionListResponse.QuestionnaireTemplateItem item);

    /**
     * Even as a DELETE, this call parses a QuestionnaireTemplate from the reply body.
     */
    @DELETE("questionnaire_template/{templateId}")
    Observable<QuestionListResponse.QuestionnaireTemplate> deleteTemplate(@Path("templateId") String templateId);

    /**
     * Takes two path values, the template id and the item id, and each fills its own placeholder.
     */
    @DELETE("questionnaire_template/{templateId}/item/{itemId}")
    Observable<QuestionListResponse.QuestionnaireTemplate> deleteTemplateItem(@Path("templateId") String templateId, @Path("itemId") String itemId);
}
