/*
 * Runs all startup work in the constructor. It reads the application properties into ConfigValue
 * and decides whether ads are on. That decision comes from the stored "CheckADD" setting, or,
 * failing that, from an HTTP POST whose reply "Yes" turns ads on and is saved. It then builds the
 * MainCanvas and either starts the start-of-session full-screen ad or marks the loading canvas.
 * The static display and midlet fields let other screens reach the MIDlet. Navigation methods
 * switch between the main canvas, a fresh game canvas and loading screens, and midpStop either
 * exits or shows the closing ad.
 */
package mainapp;

import game.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class DuddleMidlet extends MIDlet implements   FullScreenAdsObserver
{
    /**
     * Static so other classes can switch screens; set in the constructor before anything else uses
     * it.
     */
    public static Display display;
    public MainCanvas mainCanvas; 
    public static DuddleMidlet midlet;
    private String ourHomePageURL = "http://store.ovi.com/publisher/Alex%20Sample";
    /**
     * The value meaning "ads on"; every comparison against it ignores case.
     */
    public static String adsOnValue="Yes";
    private String adsFlagKey="CheckADD";
    /**
     * Starts as "" and is replaced in the constructor; it is reset to "" if Configuration.Get
     * returns null, so later equalsIgnoreCase calls have a non-null string.
     */
    public static String adsFlag="";
    /**
     * Set only when the server reply turned ads on during this launch.
     */
    private boolean currentSessionFindValue=false;
    private GetFullScreenAdd getFullScreenAdd;

    MainGameCanvas gameCanvas;
    public static int adCallbackCanvas=-1;
      public DuddleMidlet()
      {
            display =  Display.getDisplay(this);          
            // Must run before the checks below, which read ConfigValue.Iof. If the IOF property
            // is absent, Iof is null, which counts as any value other than "No".
            readConfig();
            midlet=this;
            String str="";
            try{            
                // An IOF property of "No", in any case, stores "Yes" first, so the read below
                // finds ads on and the server request is skipped.
                if("No".equalsIgnoreCase(ConfigValue.Iof)){
                    DuddleMidlet.adsFlag=adsOnValue;
                    Configuration.Set(adsFlagKey,adsOnValue);
                }
                 // Get returns "" when the key was never stored, which leads to the server
                 // request. It returns null if the store cannot open, which is taken as "".
                 DuddleMidlet.adsFlag= Configuration.Get(adsFlagKey);
                 if(DuddleMidlet.adsFlag==null){
                     DuddleMidlet.adsFlag="";
                 }
                 // For example, on a first launch with IOF unset, the stored value is "", which is
                 // not "Yes". The loading canvas is shown and the server is asked.
                 if (!DuddleMidlet.adsFlag.equalsIgnoreCase(adsOnValue)){
                     LoadingCanvas loadingCanvas = new LoadingCanvas(this,false);  
                     display.setCurrent(loadingCanvas);
               try{
                    // Any exception from the request leaves str as "", which counts as ads off.
                    str= HTTPPost.instanse().HttpByPost();
                         }catch(Exception e)
                        { }
                    if(str==null){
                        str="";
                    }
                 // Saving "Yes" means later launches take the stored-flag branch and never repeat
                 // the request.
                 if (str.equalsIgnoreCase(adsOnValue))
                 {
                    currentSessionFindValue=true;
                    DuddleMidlet.adsFlag= adsOnValue;
                    Configuration.Set(adsFlagKey,adsOnValue);
                    mainCanvas = new MainCanvas();
                    outerTemplateIntilization();
                     launchAdd();
                 }else{ 
                     mainCanvas = new MainCanvas();
                     outerTemplateIntilization();
                     // With ads off, no ad is launched; the loading canvas already on screen is
                     // marked through its flag instead.
                     loadingCanvas.flag=true;                                                      
                       }         
                }else{
                 mainCanvas = new MainCanvas();
                 outerTemplateIntilization();
                 launchAdd();
                }

                }catch(Exception ex)
            {}

      }
      public void startApp()
      {

      }
      /**
       * Calls notifyDestroyed itself, so the MIDlet ends right away whenever ExisMainApp or
       * midpStop calls it.
       */
      protected void destroyApp(boolean unconditional)
      {
        notifyDestroyed();
      }

      protected void pauseApp(){
      }

  
      private void outerTemplateIntilization()
      {

      }   	      
      public void setCurrent(Displayable displayable)      
      {
            display.setCurrent(displayable);      
      }
      /**
       * Any exception is swallowed. Because the parse runs last, a missing or non-numeric SMID
       * leaves every string field set and only SmIdint at its default 0.
       */
      private void readConfig()
      {
        try
        {          
            // An absent property gives the text "Version null".
            ConfigValue.AppVer = "Version " + getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
            ConfigValue.SmId = getAppProperty("SMID");
            ConfigValue.OnOffPath =  getAppProperty("STATS");
            ConfigValue.Iof = getAppProperty("IOF");
            ConfigValue.Zid=getAppProperty("ZID");
            ConfigValue.innerID=getAppProperty("IA-X-appID");
            ConfigValue.WwwPath=getAppProperty("WWWD");
            ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
        }
        catch(Exception e) { }
      }
      /**
       * An empty URL, or one not starting with "http", is replaced by the home page URL before
       * platformRequest; errors from the request are dropped.
       */
      public  void iOpenUrl(String URL)
    {
        System.out.println("iOpenUrl "+URL);
        if(URL.length()==0||!URL.startsWith("http"))
            URL = ourHomePageURL;
        try  {
               System.out.println("iOpenUrl "+URL);
                platformRequest(URL);
            }
        catch(Exception a) { }
    }
      public void callMainCanvas(){
               display.setCurrent(mainCanvas);
      }
       /**
        * Each call builds a new MainGameCanvas and resets it with defaultScreen and reStart before
        * showing it.
        */
       public void callGameCanvas(){
              gameCanvas=new MainGameCanvas();
              gameCanvas.defaultScreen();
              gameCanvas.reStart();
              display.setCurrent(gameCanvas);

      }
      /**
       * With ads off the MIDlet exits at once; otherwise a new GetFullScreenAdd, given this MIDlet
       * as both host and observer, shows the closing ad.
       */
      public void midpStop()
      {
          if (!DuddleMidlet.adsFlag.equalsIgnoreCase(adsOnValue))   {
           destroyApp(true);
          } else {
              getFullScreenAdd=new GetFullScreenAdd(this,ConfigValue.SmIdint,ConfigValue.OnOffPath,this);
              getFullScreenAdd .showAtEnd();            
          }
           
      }      
     
      private void launchAdd()
     {
                 getFullScreenAdd=new GetFullScreenAdd(this,ConfigValue.SmIdint,ConfigValue.OnOffPath,this);	 
                 getFullScreenAdd .showAtStart();
      }

    /**
     * Both branches show a new LoadingCanvas built with true.
     */
    public void startMainApp()
    {
           if (DuddleMidlet.adsFlag.equalsIgnoreCase(adsOnValue) && !currentSessionFindValue)
           {
                display.setCurrent(new LoadingCanvas(this,true));
           }else{                 
                display.setCurrent(new LoadingCanvas(this,true));

              }
    }
    public void ExisMainApp()
    {
        destroyApp(true);
    }
}
