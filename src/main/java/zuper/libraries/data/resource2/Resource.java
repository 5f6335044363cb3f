/*
 * Wraps a result of type T with its Status2 state, an optional message and an integer code, all
 * final once built. Each static factory fixes the status for its case. The plain factories set
 * errorCode to -1, and the WithCode forms take the caller's code. The offlineError variants always
 * carry null data. equals and hashCode compare status, message and data but ignore errorCode, so
 * two results that differ only in code are equal.
 */
package zuper.libraries.data.resource2;

/**
 * A generic class that holds a value with its loading status.
 */
public class Resource<T>
{
	public final Status2 status;

	public final T data;

	public final String message;

	/**
	 * -1 whenever the instance comes from a factory without a code argument.
	 */
	public final int errorCode;

	public Resource(Status2 status, T data, String message, int errorCode)
	{
		this.status = status;
		this.data = data;
		this.message = message;
		this.errorCode = errorCode;
	}

	public static <T> Resource<T> empty(T data)
	{
		return new Resource<>(Status2.EMPTY, data, null, -1);
	}

	public static <T> Resource<T> emptyWithCode(T data, int code)
	{
		return new Resource<>(Status2.EMPTY, data, null, code);
	}

	public static <T> Resource<T> error(String msg, T data)
	{
		return new Resource<>(Status2.ERROR, data, msg, -1);
	}

	public static <T> Resource<T> errorWithCode(String msg, T data, int code)
	{
		return new Resource<>(Status2.ERROR, data, msg, code);
	}

	public static <T> Resource<T> loading(T data)
	{
		return new Resource<>(Status2.LOADING, data, null, -1);
	}

	public static <T> Resource<T> loadingWithCode(T data, int code)
	{
		return new Resource<>(Status2.LOADING, data, null, code);
	}

	public static <T> Resource<T> offlineError()
	{
		return new Resource<>(Status2.OFFLINE_ERROR, null, null, -1);
	}

	public static <T> Resource<T> offlineErrorWithCode(int code)
	{
		return new Resource<>(Status2.OFFLINE_ERROR, null, null, code);
	}

	public static <T> Resource<T> success(T data)
	{
		return new Resource<>(Status2.SUCCESS, data, null, -1);
	}

	public static <T> Resource<T> successWithCode(T data, int code)
	{
		return new Resource<>(Status2.SUCCESS, data, null, code);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		// Requires an exact class match, so an instance of a Resource subclass never equals a
		// plain Resource.
		if (obj == null || Resource.class != obj.getClass()) return false;

		Resource<T> resource = (Resource<T>) obj;

		if (status != resource.status) return false;
		if (message != null ? !message.equals(resource.message) : resource.message != null)
			return false;
		return data != null ? data.equals(resource.data) : resource.data == null;
	}

	@Override
	public int hashCode()
	{
		int result = status.hashCode();
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		// errorCode is left out of the text, in line with equals and hashCode.
		return "Resource{" + "status=" + status + ", message='" + message + '\'' + ", data=" +
				data + '}';
	}
}
