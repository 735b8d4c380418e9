package d.a.a.a;

/**
 * Told of a kit's result, or of the Exception when the kit is cancelled.
 */
public interface f<Result>
{
	void success(Result result);

	void failure(Exception exception);
}
