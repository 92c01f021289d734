package com.lanrano.aiimsgeneric.LabReports.Chart;

/**
 * Base of the chart screens: a screen that can save its chart once storage permission is granted
 * (PermissionGrantActivity calls onStoragePermissionGranted).
 */
public abstract class ChartBaseActivity extends PermissionGrantActivity {
}
