package zuper.libraries.data;

/**
 * The data module's mapper: it has no layouts, so it is the same empty mapper as the utils module's.
 */
public class DataBinderMapperImpl extends zuper.libraries.utils.DataBinderMapperImpl {
}
