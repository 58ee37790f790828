/*
 * Fixed lookup table from descriptive session labels to session id strings in UUID form.
 */
package com.talmetro.carv.utils

/**
 * mapOf keeps the last pair for a repeated key, so "Clock-rollover-eventual (ocd)" maps to the
 * second id and the map holds 13 entries, not 14.
 */
val sessions = mapOf(
  "IQ140 (ocd) 23:52" to "BDF206AF-892A-4F25-891B-8DE25DE77273",
  "FreeSki (ocd) 10:10" to "C6DA1E06-08CA-4D19-AC84-E5CDD182BE46",
  "Aspen (js)" to "9DA4A9F5-3EC0-41C1-A66D-021403FEB96D",
  "Monitor(Fore:Aft) (ocd) 04:32" to "4461AED0-CDAE-426D-8B72-6DF6A85D25DC",
  "Challenge(Edge Angle) (ocd) 11:00" to "642D63A9-908B-4189-AFD2-1B2096638537",
  "Drill(Carving) (ocd) 11:00" to "80599353-48F6-4796-951C-BB80675B6FE2",
  "Drill(Outside Ski) (ocd) 17:06" to "A48D1AD1-5097-47C9-9910-6F8E7D0CFAED",
  "Monitor(Dynamic Balance) (ocd) 05:09" to "C38A7790-7E53-4E4C-8D8B-C92A9A0CC40C",
  "Rollerblading (ocd) 08:13" to "DC81B300-6600-4E99-81B1-6F944286F329",
  "Clock-rollover-eventual (ocd)" to "32976571-5492-41CB-ABCC-7E636FE88B8B",
  "Clock-rollover-eventual (ocd)" to "2396A977-BD23-49C7-92FA-975FCD95838E",
  "Clock-rollover-instant (ocd)" to "ADB5F34B-6C06-4C6C-814C-33EFE07C858F",
  "Luca-first-ever-run (ps)" to "7B0A8AB8-FE41-4CB8-A9AB-7600EE83DC4B",
  "Luca-second-run (ps)" to "E968A10D-D9EA-4843-9AEE-B48A8CB0078A"
)
