/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package onemap.guojiao.com.gjonemap.navigation.model;

public class ModelNavigtion {
}
