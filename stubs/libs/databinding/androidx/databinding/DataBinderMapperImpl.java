// Stand-in for the androidx.databinding runtime (not served by any registry here), written from the app's calls.
package androidx.databinding;

/**
 * The application's top-level mapper, which DataBindingUtil asks. It adds the app module's mapper,
 * whose dependency list brings in every module's mapper. While the app module is not built, the
 * modules' own mappers (the ones the app mapper lists) are added directly so their layouts still bind.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_PACKAGE = "com.selronia.android.employee";

    private static final String[] MODULE_PACKAGES = {
            "co.miririo.view.chatview", "com.scanlibrary", "com.miririo.util.multipageformadapter",
            "com.miririo.util.view", "zuper.features.asset", "zuper.features.auth",
            "zuper.features.contracts", "zuper.features.customers", "zuper.features.estimate",
            "zuper.features.estimate_invoice_common", "zuper.features.home", "zuper.features.invoice",
            "zuper.features.job_checklist", "zuper.features.job_detail", "zuper.features.job_edit",
            "zuper.features.jobs", "zuper.features.jobsUiShared", "zuper.features.nearby",
            "zuper.features.notes", "zuper.features.products", "zuper.features.settings",
            "zuper.features.shared", "zuper.features.timesheet", "zuper.features.todo",
            "zuper.libraries.core", "zuper.libraries.data", "zuper.libraries.data_room",
            "zuper.libraries.navigation", "zuper.libraries.uploadqueue", "zuper.libraries.utils",
            "com.xinlan.imageeditlibrary"};

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        if (!addMapper(APP_PACKAGE)) {
            for (String modulePackage : MODULE_PACKAGES) {
                addMapper(modulePackage);
            }
        }
    }
}
