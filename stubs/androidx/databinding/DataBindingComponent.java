// Stand-in for the interface that the data-binding compiler generates into every app that uses data
// binding (it is in no library). This app binds no adapters through a component, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
