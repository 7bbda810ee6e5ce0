package app.valnoto;

import androidx.media3.datasource.HttpDataSource;

import java.util.Map;

/**
 * Wraps another HttpDataSource factory so that each created data source carries this factory's
 * default request properties plus an optional Referer header.
 */
public class RefererDataSourceFactory extends HttpDataSource.BaseFactory {
    public final HttpDataSource.Factory upstreamFactory;
    public final String referer;

    public RefererDataSourceFactory(String referer, HttpDataSource.Factory upstreamFactory) {
        this.referer = referer;
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        HttpDataSource dataSource = upstreamFactory.createDataSource();
        // Default properties are copied first, so a Referer set below overrides any Referer among
        // the defaults.
        for (Map.Entry<String, String> property : defaultRequestProperties.getSnapshot().entrySet()) {
            dataSource.setRequestProperty(property.getKey(), property.getValue());
        }
        // A null or empty referer adds no header, and the upstream or default value stays.
        if (referer != null && !referer.isEmpty()) {
            dataSource.setRequestProperty("Referer", referer);
        }
        return dataSource;
    }
}
