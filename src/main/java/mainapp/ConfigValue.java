/*
 * Static holders for application properties, filled by DuddleMidlet.readConfig; SmIdint is SmId
 * parsed as an integer.
 */
package mainapp;

public class ConfigValue {
    public static String Zid;
    public static String Iof;
    public static String AppNAme;
    public static String AppVer;
    public static String VenderName;
    public static String SmId;
    public static String OnOffPath ;
    public static String WwwPath ;
    public static String innerID ;
    public static int SmIdint;
}
