package zuper.libraries.data.resource2;

/**
 * Status of a resource.
 */
public enum Status2
{
	/**
	 * OFFLINE_ERROR resources built by Resource's factories carry null data and a null message.
	 */
	LOADING, SUCCESS, EMPTY, ERROR, OFFLINE_ERROR;

	/** The name some screens give the offline state. */
	public static final Status2 OFFLINE = OFFLINE_ERROR;
}
