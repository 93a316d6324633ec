// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served): the base class support 28 refers to.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
