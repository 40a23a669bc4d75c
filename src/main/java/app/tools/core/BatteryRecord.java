/*
 * Plain mutable holder of an answer, a theme and a timestamp.
 */
package app.tools.core;

public class BatteryRecord{
    public String answer;
    public String theme;
    public long timestamp;
}
