/*
 * Callbacks a broadcast card uses to open the target of its action button.
 */
package zuper.features.home.dashboard;

public interface DashboardActionListener {
    void openCustomer(String customerUid);
    void openJob(String jobUid);
    void openExternalLink(String link);
}
