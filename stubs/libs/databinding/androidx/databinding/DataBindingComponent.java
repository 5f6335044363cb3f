// Stand-in for the androidx.databinding runtime (not served by any registry here), written from the app's calls.
package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. The app's bindings call no
 * getters on it, so it declares none.
 */
public interface DataBindingComponent {
}
