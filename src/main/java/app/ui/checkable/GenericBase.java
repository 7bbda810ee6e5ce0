/*
 * Empty abstract generic base, with no members or behavior.
 */
package app.ui.checkable;

public abstract class GenericBase<T>  {
}
