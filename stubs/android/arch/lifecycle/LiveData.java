// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served): a value holder whose observers hear each change.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {

    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        this.value = value;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    protected void postValue(final T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    /**
     * Unlike the library, the owner's lifecycle is ignored: the observer hears every change and is
     * never removed.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observeForever(observer);
    }

    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }
}
