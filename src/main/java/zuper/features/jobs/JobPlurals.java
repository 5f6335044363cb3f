package zuper.features.jobs;

/**
 * Plural resource ids.
 */
public final class JobPlurals {
    public final static int job = R.plurals.job;
}
