package saman.zamani.persiandate;

// Stand-in for the PersianDate library's formatter (JitPack only). Pattern letters used by the
// app: Y year, n month, j day, d day with two digits, F month name, l day name; any other
// character is copied as it is. Digits are ASCII.

public class PersianDateFormat {

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y':
                    out.append(date.getShYear());
                    break;
                case 'n':
                    out.append(date.getShMonth());
                    break;
                case 'j':
                    out.append(date.getShDay());
                    break;
                case 'd':
                    if (date.getShDay() < 10) {
                        out.append('0');
                    }
                    out.append(date.getShDay());
                    break;
                case 'F':
                    out.append(date.monthName());
                    break;
                case 'l':
                    out.append(date.dayName());
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
