import java.util.ArrayList;

public class ExcelExport{

    /**
     * These arrays and the R_ tables below stay null until assigned.
     */
    public static String[] Pchem, Pchem_Qnt,Pchem_Avai, Pchem_Dura, Pchem_Dest,Pchem_Cost, Pchem_Um;   // Physico-chemical property
    public static String[] Fun, Fun_Qnt, Fun_Avai,Fun_Dura, Fun_Dest, Fun_Cost, Fun_Um;
    public static String[] Hum, Hum_Qnt, Hum_Avai, Hum_Dura,  Hum_Dest, Hum_Cost, Hum_Um;
    public static String[] Eco, Eco_Qnt, Eco_Avai, Eco_Dura,  Eco_Dest,Eco_Cost, Eco_Um;
    public static String[] Emi, Emi_Qnt, Emi_Avai, Emi_Dura,  Emi_Dest, Emi_Cost, Emi_Um;
    public static String[] Expo, Sust;
    /**
     * Unlike the groups above, Syn and Inco have no Dest or Cost arrays.
     */
    public static String[] Syn, Syn_Qnt, Syn_Avai, Syn_Dura, Syn_Um;          // Synthetic method
    public static String[] Inco, Inco_Qnt, Inco_Avai, Inco_Dura, Inco_Um;
    /**
     * These static lists start empty, and entries added to them stay for every later use.
     */
    static ArrayList<String> GS_Pchem = new ArrayList<>();

    static ArrayList<String> GS_Fun = new ArrayList<>();
    static ArrayList<String> GS_Hum = new ArrayList<>();
    static ArrayList<String> GS_Eco = new ArrayList<>();
    static ArrayList<String> GS_Emi = new ArrayList<>();
    static ArrayList<String> GS_Expo = new ArrayList<>();
    static ArrayList<String> GS_Sust = new ArrayList<>();
    static ArrayList<String> GS_Syn = new ArrayList<>();
    static ArrayList<String> GS_Inco = new ArrayList<>();


    public static String[][] R_Pchem, R_Fun, R_Hum, R_Eco, R_Emi, R_Expo, R_Sust, R_Syn, R_Inco;

}
