/*
 * Runs database work on the executor from ThreadUtils and returns results to the main thread,
 * either as an RxJava Observable and Disposable or through a plain executor task and a main
 * Handler post. Callers supply the work as IDbTask and optional result and error callbacks as
 * IDbTask2.
 */
package ca.jalvabex.common.utils;

import ca.jalvabex.android.widgets.selectcountry.service.SimpleOptional;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * db 操作，将db的任务交给线程池处理
 */
public class DbUtils {

    public interface IDbTask<T> {
        T task();
    }

    public interface IDbTask2<T> {
        void callback(T t);
    }


    /**
     * Wraps the result in SimpleOptional so a task returning null can still be emitted, since
     * RxJava 2 does not accept null items; a null dbTask emits nothing and just completes.
     */
    public static <T> Observable<SimpleOptional<T>> runDbTaskToObservable(IDbTask<T> dbTask) {
        return Observable.<SimpleOptional<T>>create(emitter -> {
            try {
                if(dbTask!=null){
                    emitter.onNext(SimpleOptional.of(dbTask.task()));
                }
            }catch (Exception e){
                e.printStackTrace();
                emitter.onError(e);
            }finally {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.from(ThreadUtils.getDBExecutor()));
    }

    /**
     * 在 dbExecutor(ThreadUtils#getDBExecutor()) 中执行任务，主线程回调
     */
    public static <T> Disposable runDbTaskForRxJava(IDbTask<T> dbTask) {
        return runDbTaskForRxJava(dbTask, null);
    }

    /**
     * 在 dbExecutor(ThreadUtils#getDBExecutor()) 中执行任务，主线程回调
     */
    public static <T> Disposable runDbTaskForRxJava(IDbTask<T> dbTask, IDbTask2<T> taskCallbackEmpty) {
        return runDbTaskForRxJava(dbTask, taskCallbackEmpty, null);
    }

    /**
     * 在 dbExecutor(ThreadUtils#getDBExecutor()) 中执行任务，结果和异常都在主线程回调
     */
    public static <T> Disposable runDbTaskForRxJava(IDbTask<T> dbTask, IDbTask2<T> taskCallback, IDbTask2<Throwable> throwableCallback) {
        // Results and errors are both observed on the main thread; because an error consumer is
        // always passed to subscribe, a failure with no throwableCallback is dropped instead of
        // reaching RxJava's global error handler.
        return runDbTaskToObservable(dbTask).observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    if(taskCallback!=null){
                        taskCallback.callback(optional.get());
                    }
                }, e-> {
                    if(throwableCallback!=null){
                        throwableCallback.callback(e);
                    }
                });
    }

    /**
     * 在 dbExecutor 中执行任务
     */
    public static <T> void runDbTaskForExcutors(IDbTask<T> dbTask) {
        runDbTaskForExcutors(dbTask, null);
    }

    /**
     * 在 dbExecutor 中执行任务，结果在主线程回调
     */
    public static <T> void runDbTaskForExcutors(IDbTask<T> dbTask, IDbTask2<T> taskCallback) {
        runDbTaskForExcutors(dbTask, taskCallback, null);
    }

    /**
     * 在 dbExecutor 中执行任务，结果在主线程回调（回调以弱引用持有），异常在执行线程回调
     */
    public static <T> void runDbTaskForExcutors(IDbTask<T> dbTask, IDbTask2<T> taskCallback, IDbTask2<Throwable> throwableCallback) {
        // Only a weak reference to the result callback is kept, so if nothing else holds the
        // callback it can be collected before the task finishes, and the result is then discarded.
        final WeakReference<IDbTask2<T>> weakReferenceCallback = new WeakReference<>(taskCallback);
        ThreadUtils.getDBExecutor().execute(()->{
            try {
                if(dbTask!=null){
                    final T task = dbTask.task();
                    // The reference is checked before posting and again on the main thread, since
                    // the callback may be collected between the two.
                    if(weakReferenceCallback.get()!=null){
                        ThreadUtils.getMainHandler().post(()->{
                            final IDbTask2<T> callback = weakReferenceCallback.get();
                            if(callback!=null){
                                callback.callback(task);
                            }
                        });
                    }
                }
            }catch (Exception e){
                // Runs on the executor thread, not the main thread, and only for exceptions thrown
                // by the task itself.
                if(throwableCallback!=null){
                    throwableCallback.callback(e);
                }
                e.printStackTrace();
            }
        });
    }

}
