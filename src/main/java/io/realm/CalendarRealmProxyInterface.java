/*
 * Declares a getter and setter pair for each of six record properties, using realmGet$ and
 * realmSet$ names, which any implementing class must supply with matching types.
 */
package io.realm;

public interface CalendarRealmProxyInterface {
    public String realmGet$currency();
    public String realmGet$forecast();
    public String realmGet$impact();
    /**
     * The date is a boxed Long rather than a primitive long, so it can hold null.
     */
    public Long realmGet$date();
    public String realmGet$title();
    public String realmGet$previous();
    public void realmSet$currency(String value);
    public void realmSet$forecast(String value);
    public void realmSet$impact(String value);
    public void realmSet$date(Long value);
    public void realmSet$title(String value);
    public void realmSet$previous(String value);
}
