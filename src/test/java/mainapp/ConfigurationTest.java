package mainapp;

import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class ConfigurationTest {

    private static String[] records() throws Exception {
        RecordStore store = RecordStore.openRecordStore("loveSMS_11", true);
        String[] records = new String[store.getNumRecords()];
        for (int i = 0; i < records.length; i++) {
            records[i] = new String(store.getRecord(i + 1));
        }
        store.closeRecordStore();
        return records;
    }

    @Test
    public void setAppendsANewNameRewritesAKnownOneAndGetReadsIt() throws Exception {
        Phone.start();
        assertEquals("", Configuration.Get("levelun"));
        int count = records().length;

        Configuration.Set("levelun", "3");
        assertEquals(count + 1, records().length);
        assertEquals("#levelun#3", records()[count]);

        Configuration.Set("levelun", "4");
        assertEquals(count + 1, records().length);
        assertEquals("#levelun#4", records()[count]);
        assertEquals("4", Configuration.Get("levelun"));
    }
}
