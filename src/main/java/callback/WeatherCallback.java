package callback;

import androidx.annotation.Nullable;

/**
 * Result of a request: success, its message and, on success, the data.
 */
public interface WeatherCallback<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
