/*
 * Callbacks the punch-action dialog fires just before dismissing itself.
 */
package zuper.libraries.core.attendance;

public interface PunchListener {
    void onPunchIn();
    void onPunchOut();
    void onSubmit(String mood, String feedback);
    void onCancel();
}
