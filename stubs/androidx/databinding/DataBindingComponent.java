// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves: only what this app's generated bindings call.
package androidx.databinding;

/** Carries binding adapters; this app's layouts use none, so it is always null here. */
public interface DataBindingComponent {
}
