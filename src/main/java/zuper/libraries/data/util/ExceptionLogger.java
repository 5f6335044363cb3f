/*
 * Logs throwables through Timber under two tags, writing any context messages at debug level
 * before the throwable. logApiException skips HttpException and IOException, so only other
 * failures reach its log.
 */
package zuper.libraries.data.util;

import java.io.IOException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ExceptionLogger
{
	public static void logApiException(Throwable t, String... messages)
	{
		if (!(t instanceof HttpException) && !(t instanceof IOException))
		{
			for (String message : messages)
			{
				Timber.tag("API_EXCEPTION").d(message);
			}

			Timber.tag("API_EXCEPTION").e(t);
		}
	}

	public static void logOtherException(Throwable t, String... messages)
	{
		for (String message : messages)
		{
			Timber.tag("OTHER_EXCEPTION").d(message);
		}

		Timber.tag("OTHER_EXCEPTION").e(t);
	}
}
