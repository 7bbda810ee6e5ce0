package app.core.share;

/**
 * Source of a question page's data, handed to the page by its host.
 */
public interface DataProvider {
}
