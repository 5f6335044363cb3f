package zuper.features.jobs.joblisting;

import zuper.libraries.data.config.DisplayMode;

// Maps ListMode ordinals to the case indices used by switch statements over ListMode.
public final class ListModeSwitchMap {
    /**
     * Ordinals not set below stay 0, which matches no case index, so switches take their default
     * branch.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$config$ListMode = new int[DisplayMode.values().length];

    static {
        $SwitchMap$zuper$libraries$data$config$ListMode[DisplayMode.LIST.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$config$ListMode[DisplayMode.BOTH.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$config$ListMode[DisplayMode.ROUTE.ordinal()] = 3;
    }
}
