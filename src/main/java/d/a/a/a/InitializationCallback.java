package d.a.a.a;

// Told of a kit's result, or of its cancellation.
public interface InitializationCallback<Result>
{
	void success(Result result);

	/**
	 * Also called, with a "was cancelled" message, when onPreExecute declines the kit.
	 */
	void failure(Exception exception);
}
