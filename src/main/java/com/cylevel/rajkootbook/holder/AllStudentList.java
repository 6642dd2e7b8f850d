/*
 * Keeps one static list of StudentListModel items for the whole process, appended to by
 * setStudentList, read by index, cleared by removeStudentList and replaced by setAllStudentList.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.StudentListModel;

import java.util.Vector;

public class AllStudentList {
    public static Vector<StudentListModel> allstudentlist=new Vector<StudentListModel>();
    public static Vector<StudentListModel> getAllstudentList() {
        return allstudentlist;
    }
    public static void setAllStudentList(Vector<StudentListModel> allstudentlist) {
        AllStudentList .allstudentlist= allstudentlist;
    }
    public static StudentListModel getStudentList(int pos) {
        return allstudentlist.elementAt(pos);
    }
    /**
     * Adds to the end; nulls and duplicates are accepted, as Vector allows both.
     */
    public static void setStudentList(StudentListModel student) {
        AllStudentList.allstudentlist.addElement(student);
    }
    public  static void removeStudentList(){
        AllStudentList.allstudentlist.removeAllElements();
    }
}
