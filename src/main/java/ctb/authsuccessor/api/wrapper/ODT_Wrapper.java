package ctb.authsuccessor.api.wrapper;

public class ODT_Wrapper {
    public DateTime_Wrapper dateTime = new DateTime_Wrapper();
    public Offset_Wrapper offset = new Offset_Wrapper();
    
    public class DateTime_Wrapper {
        public Date_Wrapper date = new Date_Wrapper();
        public Time_Wrapper time = new Time_Wrapper();
    
        public class Date_Wrapper {
            int year;
            int month;
            int day;
        }
    
        public class Time_Wrapper {
            int hour;
            int minute;
            int second;
            int nano;
        }
    }

    public class Offset_Wrapper {
        int totalSeconds;
    }
}
