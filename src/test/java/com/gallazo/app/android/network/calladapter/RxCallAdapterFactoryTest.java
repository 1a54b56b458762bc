/*
 * A JDK HttpServer on a free local port serves /topic/{code}, answering with that code as the HTTP
 * status and a body chosen by it: a topic for 200, an error object for 499, and {} otherwise. A
 * Retrofit built with the app's GsonConverterFactory and RxCallAdapterFactory calls this server
 * through four return types of one endpoint. await subscribes and then pumps the paused
 * Robolectric main looper until a terminal event arrives, since the tests expect delivery on the
 * main thread.
 */
package com.gallazo.app.android.network.calladapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gallazo.app.android.network.converter.GsonConverterFactory;
import com.gallazo.app.android.network.exception.InvalidRequestException;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.model.TopicState;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;
import rx.observers.TestSubscriber;

/** What the API observables emit for each kind of answer of the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxCallAdapterFactoryTest {

    /**
     * All four methods share one path, so only the call adapter chosen for each return type
     * differs between them.
     */
    interface Api {
        @GET("topic/{code}") Observable<Topic> body(@Path("code") int code);
        @GET("topic/{code}") Observable<Response<Topic>> response(@Path("code") int code);
        @GET("topic/{code}") Observable<Result<Topic>> result(@Path("code") int code);
        @GET("topic/{code}") Call<Topic> call(@Path("code") int code);
    }

    private HttpServer server;
    private Api api;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/topic/", exchange -> {
            int code = Integer.parseInt(exchange.getRequestURI().getPath().substring("/topic/".length()));
            String body = code == 200 ? "{\"id\":\"t1\",\"status\":\"10\",\"price\":99.5}"
                    : code == 499 ? "{\"errCode\":1001,\"errMessage\":\"验证码错误\",\"errLevel\":\"WARNING\"}" : "{}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is taken from the UTF-8 bytes, not the string, because the Chinese
            // message takes several bytes per character.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build().create(Api.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static <T> TestSubscriber<T> await(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // Waits at most 500 rounds of 10 ms, about 5 s, and stops early on an error or completion;
        // on timeout the subscriber is still returned, so a later get(0) fails instead of hanging.
        for (int i = 0; i < 500 && subscriber.getOnErrorEvents().isEmpty() && subscriber.getOnCompletedEvents().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return subscriber;
    }

    @Test
    public void successGivesTheBodyOnTheMainThread() throws Exception {
        TestSubscriber<Topic> subscriber = await(api.body(200));
        subscriber.assertNoErrors();
        Topic topic = subscriber.getOnNextEvents().get(0);
        assertEquals("t1", topic.getId());
        // The wire status "10" is expected to become TopicState.PendingReviewed.
        assertEquals(TopicState.PendingReviewed, topic.getStatus());
        assertEquals(99.5f, topic.getPrice(), 0f);
        assertSame(Looper.getMainLooper().getThread(), subscriber.getLastSeenThread());
    }

    @Test
    public void errorStatusesMapToTheirExceptions() throws Exception {
        // A 499 answer with an error body becomes a ResponseException that carries the body's
        // code, message and level ("WARNING" as Warning) and the raw response and request.
        ResponseException appError = (ResponseException) await(api.body(499)).getOnErrorEvents().get(0);
        assertEquals(1001, appError.getCode());
        assertEquals("验证码错误", appError.getErrInfo());
        assertEquals(ResponseException.ErrorLevel.Warning, appError.getErrorLevel());
        assertEquals(499, appError.getResponse().code());
        assertTrue(appError.getRequest().url().toString().endsWith("/topic/499"));

        // A 400 answer with an empty object body is expected as InvalidRequestException; a 500
        // answer is expected as this package's HttpException, carrying the status.
        assertTrue(await(api.body(400)).getOnErrorEvents().get(0) instanceof InvalidRequestException);

        HttpException serverError = (HttpException) await(api.body(500)).getOnErrorEvents().get(0);
        assertEquals(500, serverError.getCode());
    }

    @Test
    public void responseResultAndCallPassEveryAnswerThrough() throws Exception {
        // With Response as the element type, even a 500 arrives through onNext rather than
        // onError.
        TestSubscriber<Response<Topic>> responses = await(api.response(500));
        responses.assertNoErrors();
        assertEquals(500, responses.getOnNextEvents().get(0).code());

        // Result wraps the 499 response itself, and its error stays null because the HTTP exchange
        // succeeded.
        Result<Topic> result = await(api.result(499)).getOnNextEvents().get(0);
        assertEquals(499, result.getResponse().code());
        assertNull(result.getError());

        // A plain Call runs synchronously on the test thread, so it needs no looper pumping.
        assertEquals("t1", api.call(200).execute().body().getId());

        // With the server stopped, the connection fails; Result reports this as a failure value
        // instead of an onError.
        server.stop(0);
        Result<Topic> failure = await(api.result(200)).getOnNextEvents().get(0);
        assertTrue(failure.isFailure());
    }
}
