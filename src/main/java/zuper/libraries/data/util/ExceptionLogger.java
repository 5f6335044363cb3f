package zuper.libraries.data.util;

import java.io.IOException;

import retrofit2.HttpException;

import t.a.a;

public class ExceptionLogger
{
	public static void logApiException(Throwable t, String... messages)
	{
		// HttpException and IOException are skipped entirely, their messages too; any other
		// throwable is logged after its messages.
		if (!(t instanceof HttpException) && !(t instanceof IOException))
		{
			for (String message : messages)
			{
				a.g("API_EXCEPTION").d(message);
			}

			a.g("API_EXCEPTION").e(t);
		}
	}

	public static void logOtherException(Throwable t, String... messages)
	{
		for (String message : messages)
		{
			a.g("OTHER_EXCEPTION").d(message);
		}

		a.g("OTHER_EXCEPTION").e(t);
	}
}
