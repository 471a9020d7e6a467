/*
 * Stores string settings in the record store "loveSMS_11", one record per key, each written as
 * "#key#value". Get, Set and Add each open the store, work on it and close it again. They share
 * the static rs field only for the length of that call. Set updates matching records in place and
 * falls back to Add when no record holds the key.
 */
package mainapp;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Configuration management class
 *
 */
public class Configuration {
    static String rsName="loveSMS_11";
    
    private static RecordStore rs;

    private Configuration() {

    }
    
    /**
     * Scans record IDs 1 to getNumRecords() and returns the text after the marker in the last
     * matching record. For "#levelun#3", Get("levelun") returns "3". It returns "" when no record
     * matches and null on any RecordStoreException, which includes an ID in that range that no
     * longer exists.
     */
    public static String Get(String param) {
     String tmpParam=null;
     String tmpVal=null;
     String valueRecord="";
     try {
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i=1; i<=rs.getNumRecords(); i++) {
                tmpParam="#"+param+"#";
                tmpVal=new String(rs.getRecord(i));
                if (tmpVal.indexOf(tmpParam)>-1){
                    valueRecord=tmpVal.substring(tmpVal.indexOf(tmpParam)+tmpParam.length());
                }
            }        
            rs.closeRecordStore();
            return valueRecord;
     } catch (RecordStoreException ex) {
            return null;
       }
        
    }
    
    /**
     * Overwrites every record containing the marker with the new "#key#value" text and returns ""
     * on success, or the exception message on failure.
     */
    public static String Set(String param, String val) {
     String tmpParam=null;
     String tmpVal=null;
     String valueRecord="";
     try {
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i=1; i<=rs.getNumRecords(); i++) {
                tmpParam="#"+param+"#";
                tmpVal=new String(rs.getRecord(i));
                if(tmpVal.indexOf(tmpParam)>-1){
                valueRecord="#"+param+"#"+val;
                rs.setRecord(i,valueRecord.getBytes(),0,valueRecord.getBytes().length);
                }
                
            }        
            rs.closeRecordStore();
        // Reference comparison holds here because valueRecord is either still the "" literal or a
        // newly built, non-empty string. Add is called only after the store is closed.
        if(valueRecord==""){
        Add(param,val);
        }
        return "";
     } catch (RecordStoreException ex) {
            return ex.getMessage();
        }
        
    }

    /**
     * Always appends a new record, even if the key already exists; a later Get then returns the
     * value from the highest matching ID.
     */
    public static String Add(String param, String val) {
     try {
            rs = RecordStore.openRecordStore(rsName, true);
                val="#"+param+"#"+val;
            rs.addRecord(val.getBytes(),0,val.getBytes().length);     
            rs.closeRecordStore();
        return "";
     } catch (RecordStoreException ex) {
            return ex.getMessage();
        }
        
    }
}
