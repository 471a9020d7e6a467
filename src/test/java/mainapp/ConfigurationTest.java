/*
 * Checks Configuration against the record store loveSMS_11, which holds one "#name#value" record
 * per setting.
 */
package mainapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigurationTest {

    private static String[] records() throws Exception {
        return Phone.records("loveSMS_11");
    }

    @Test
    public void setAppendsANewNameRewritesAKnownOneAndGetReadsIt() throws Exception {
        Phone.start();
        assertEquals("", Configuration.Get("levelun"));
        // The store may already hold records, so only the change in count is checked.
        int count = records().length;

        Configuration.Set("levelun", "3");
        assertEquals(count + 1, records().length);
        assertEquals("#levelun#3", records()[count]);

        // A second Set for the same name rewrites that record in place rather than appending.
        Configuration.Set("levelun", "4");
        assertEquals(count + 1, records().length);
        assertEquals("#levelun#4", records()[count]);
        assertEquals("4", Configuration.Get("levelun"));
    }
}
