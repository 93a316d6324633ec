// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served): the observer support 28's fragments and loaders use.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
