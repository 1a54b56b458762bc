package com.gallazo.app.android.network.calladapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * The call adapter factory of the API services. Each call runs on the io scheduler and delivers on
 * the Android main thread, and gives up after {@link #TIMEOUT_SECONDS} with a
 * {@link CallTimeoutException}.
 * <ul>
 * <li>{@code Observable<T>}: the body of a 2xx response; other statuses become errors through
 * {@link ResponseOperator} (499 ResponseException, 400 InvalidRequestException, else HttpException).</li>
 * <li>{@code Observable<Response<T>>}: every response as it is.</li>
 * <li>{@code Observable<Result<T>>}: every response, and failures as a Result holding the error.</li>
 * <li>{@code Single} and {@code Completable} through {@link SingleHelper} and
 * {@link CompletableHelper}; any other type, e.g. a plain {@code Call<T>}, is left to Retrofit.</li>
 * </ul>
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {

    static final long TIMEOUT_SECONDS = 60;

    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory();
    }

    private RxCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            return CompletableHelper.create(Schedulers.io());
        }
        boolean isSingle = rawType == Single.class;
        if (rawType != Observable.class && !isSingle) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo> or " + rawType.getSimpleName() + "<? extends Foo>");
        }
        CallAdapter<Observable<?>> adapter = observableAdapter(getParameterUpperBound(0, (ParameterizedType) returnType));
        if (isSingle) {
            return SingleHelper.wrap(adapter);
        }
        return adapter;
    }

    @SuppressWarnings("unchecked")
    private CallAdapter<Observable<?>> observableAdapter(Type observableType) {
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType == Response.class || rawObservableType == Result.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException(rawObservableType.getSimpleName()
                        + " must be parameterized as " + rawObservableType.getSimpleName() + "<Foo> or "
                        + rawObservableType.getSimpleName() + "<? extends Foo>");
            }
            Type responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
            return rawObservableType == Response.class ? new ResponseCallAdapter(responseType) : new ResultCallAdapter(responseType);
        }
        return new SimpleCallAdapter(observableType);
    }

    /** Runs the request on io and hands the result over to the main thread. */
    static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Adapter of {@code Observable<T>}: the body of a successful response. */
    static final class SimpleCallAdapter implements CallAdapter<Observable<?>> {
        private final Type responseType;

        SimpleCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public <R> Observable<?> adapt(Call<R> call) {
            Observable<R> body = Observable.create(new CallOnSubscribe<>(call)).lift(ResponseOperator.<R>instance());
            return schedule(body.timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS, Observable.<R>create(new CallTimeoutAction(this, call))));
        }
    }

    /** Adapter of {@code Observable<Result<T>>}: errors arrive as a Result, not through onError. */
    static final class ResultCallAdapter implements CallAdapter<Observable<?>> {
        private final Type responseType;

        ResultCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <R> Observable<?> adapt(Call<R> call) {
            Observable<Response<R>> responses = Observable.create(new CallOnSubscribe<>(call));
            Observable<Response<R>> timed = responses.timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS,
                    Observable.<Response<R>>create(new CallTimeoutFallback(this, call)));
            return schedule(timed.map(ResponseBodyMapper.getInstance()).onErrorReturn(ErrorMapper.getInstance()));
        }
    }

    /** Adapter of {@code Observable<Response<T>>}: every response, whatever its status. */
    static final class ResponseCallAdapter implements CallAdapter<Observable<?>> {
        private final Type responseType;

        ResponseCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public <R> Observable<?> adapt(Call<R> call) {
            Observable<Response<R>> responses = Observable.create(new CallOnSubscribe<>(call));
            return schedule(responses.timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS,
                    Observable.<Response<R>>create(new TimeoutCanceller(this, call))));
        }
    }

    /** Executes a clone of the call for each subscriber; unsubscribing cancels that clone. */
    static final class CallOnSubscribe<T> implements Observable.OnSubscribe<Response<T>> {
        private final Call<T> originalCall;

        CallOnSubscribe(Call<T> originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        public void call(Subscriber<? super Response<T>> subscriber) {
            final Call<T> call = originalCall.clone();
            subscriber.add(Subscriptions.create(call::cancel));
            try {
                Response<T> response = call.execute();
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(response);
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
                return;
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
            }
        }
    }
}
