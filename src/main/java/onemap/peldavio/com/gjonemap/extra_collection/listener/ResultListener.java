/*
 * A callback pair that reports failure with an error text or success with a result string.
 */
package onemap.peldavio.com.gjonemap.extra_collection.listener;

public interface ResultListener
{
    public void onFailure(String error);

    public void onSuccess(String s);
}
